/*
 * Stand-in for com.zhy.autolayout.AutoLinearLayout (hongyangAndroid/AndroidAutoLayout): a LinearLayout
 * that, in the library, rescales its children's px sizes from the design size to the screen. The
 * layouts of this project give sizes in dp, so it lays out as the plain LinearLayout it extends.
 */
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context) {
        super(context);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
