/*
 * Marks the dot for the selected ViewPager page with drawable page_indicatorId[1] and every other
 * dot with page_indicatorId[0]. The scroll callbacks do nothing.
 */
package com.raldanor.mvp.module.home.adapter;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * 轮播图翻页时切换指示小圆点：page_indicatorId[0] 未选中，page_indicatorId[1] 选中
 */
public class PointPageChangeListener implements ViewPager.OnPageChangeListener {
    private ArrayList<ImageView> pointViews;
    private int[] page_indicatorId;

    public PointPageChangeListener(ArrayList<ImageView> pointViews, int[] page_indicatorId) {
        this.pointViews = pointViews;
        this.page_indicatorId = page_indicatorId;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // With no dots there is nothing to update, and this check also avoids a modulo by zero
        // below.
        if (pointViews == null || pointViews.isEmpty()) {
            return;
        }
        // Positions beyond the dot count wrap onto the dots; with 4 dots, position 9 selects dot
        // 1.
        int index = position % pointViews.size();
        for (int i = 0; i < pointViews.size(); i++) {
            pointViews.get(i).setImageResource(i == index ? page_indicatorId[1] : page_indicatorId[0]);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
