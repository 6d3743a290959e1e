/*
 * Contract for an object that can be told to cancel its running animation.
 */
package com.raldanor.mvp.module.task.callback;

public interface AnimCallback {
    void cancelAnim();
}
