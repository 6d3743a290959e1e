/*
 * Callback pair the dialogs call after a confirm or cancel click.
 */
package com.raldanor.mvp.widget.dialog;

public interface ActionCallback {
    void callbackOk();
    void callbackCancel();
}
