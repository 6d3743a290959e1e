/*
 * Holds one Class reference, fixed at construction and read back through getFinishClass.
 */
package com.raldanor.mvp.rxbus.event;

public class FinishEvent {


    private Class mFinishClass;

    public FinishEvent(Class finishClass) {
        mFinishClass = finishClass;
    }

    public Class getFinishClass() {
        return mFinishClass;
    }
}
