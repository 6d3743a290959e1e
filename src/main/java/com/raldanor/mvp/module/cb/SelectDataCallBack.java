/*
 * Callback that receives one selected data value as a single string.
 */
package com.raldanor.mvp.module.cb;

public interface SelectDataCallBack {
    void onSelectDataResult(String data);
}
