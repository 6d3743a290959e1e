/*
 * Callback that receives one edited name string as its only argument.
 */
package com.raldanor.mvp.module.cb;

public interface ChangeNameCallBack {
    void newTextName(String editname);
}
