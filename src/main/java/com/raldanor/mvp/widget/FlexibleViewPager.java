/*
 * A ViewPager whose touch handlers turn an IllegalArgumentException thrown by the superclass into
 * a false return.
 */
package com.raldanor.mvp.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 多指触摸时 ViewPager 偶发的 pointerIndex 异常在这里吞掉.
 */
public class FlexibleViewPager extends ViewPager {

    public FlexibleViewPager(Context context) {
        super(context);
    }

    public FlexibleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false means the event is not intercepted here, and in onTouchEvent not
            // consumed, so the touch system passes it on to other handlers.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
