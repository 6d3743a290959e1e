/*
 * Records the display height in pixels once, at construction, and reads it from the activity's
 * window or, when no activity is given, from the system display metrics.
 */
package com.raldanor.mvp.widget.selecttimeutils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕的高度.
 */
public class ScreenInfo {

    private int height;

    public ScreenInfo(Activity activity) {
        DisplayMetrics metric = new DisplayMetrics();
        if (activity != null) {
            activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        } else {
            // A null activity falls back to the system-wide metrics rather than failing.
            metric.setTo(Resources.getSystem().getDisplayMetrics());
        }
        height = metric.heightPixels;
    }

    public int getHeight() {
        return height;
    }
}
