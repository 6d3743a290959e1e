/*
 * Reads screen size and density from the context's display metrics and converts dp and sp to
 * pixels. getScollYHeight estimates how far a linear RecyclerView has scrolled.
 */
package com.raldanor.mvp.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * 屏幕尺寸与单位换算
 */
public final class ScreenUtil {

    private ScreenUtil() {
        throw new AssertionError();
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 3dp at
        // density 1.5 is 4.5, plus 0.5 gives 5.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        // scaledDensity also includes the user's font-size setting, so the same value in sp can
        // give more pixels than in dp.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * RecyclerView 已向上滚动的距离(按第一个可见项的高度估算), hasHead 时加上头部高度
     */
    public static int getScollYHeight(boolean hasHead, int headerHeight, RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a LinearLayoutManager, or a subclass of it, reports the first visible position. Any
        // other manager gives 0, even when there is a header.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return 0;
        }
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        int position = manager.findFirstVisibleItemPosition();
        View firstVisibleChildView = manager.findViewByPosition(position);
        if (firstVisibleChildView == null) {
            return hasHead ? headerHeight : 0;
        }
        int itemHeight = firstVisibleChildView.getHeight();
        // Assumes every item above has the first visible item's height: position 3, height 100 and
        // top -40 give 300 + 40 = 340.
        int scrolled = itemHeight * position - firstVisibleChildView.getTop();
        return hasHead ? headerHeight + scrolled : scrolled;
    }
}
