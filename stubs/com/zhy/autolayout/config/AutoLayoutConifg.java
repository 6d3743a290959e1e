/*
 * Stand-in for com.zhy.autolayout.config.AutoLayoutConifg (hongyangAndroid/AndroidAutoLayout, name as
 * spelled there): the process-wide AutoLayout settings. useDeviceSize() asks for the physical screen
 * size (navigation bar included) to be the base of the scaling.
 */
package com.zhy.autolayout.config;

public class AutoLayoutConifg {

    private static final AutoLayoutConifg sInstance = new AutoLayoutConifg();

    private boolean useDeviceSize;

    private AutoLayoutConifg() {
    }

    public static AutoLayoutConifg getInstance() {
        return sInstance;
    }

    public AutoLayoutConifg useDeviceSize() {
        useDeviceSize = true;
        return this;
    }
}
