/*
 * Callback carrying an int result code, a message and any extra object.
 */
package com.raldanor.mvp.module.cb;

public interface ActionCallBack {
    void onActionResult(int result, String resultMsg, Object object);
}
