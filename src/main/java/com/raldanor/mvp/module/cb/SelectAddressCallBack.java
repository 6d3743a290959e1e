/*
 * Callback that receives a chosen province code and city code as strings.
 */
package com.raldanor.mvp.module.cb;

public interface SelectAddressCallBack {
    void onSelectAddressResult(String provinceCode, String cityCode);
}
