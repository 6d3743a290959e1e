/*
 * Converts dp to pixels using the context's display density; for example, 16 dp at density 2.0
 * gives 32.0 px, unrounded.
 */
package com.raldanor.mvp.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * 尺寸换算
 */
public final class MeasureUtils {

    private MeasureUtils() {
        throw new AssertionError();
    }

    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
