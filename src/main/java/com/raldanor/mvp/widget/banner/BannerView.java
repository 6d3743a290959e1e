/*
 * Extends ViewPager with auto scrolling for a BannerBaseAdapter: a main-thread Handler posts a
 * task that moves to the next page every 4 seconds while the adapter loops. setAdapter links the
 * adapter back to this view. Data changes and attaching or detaching the view start or stop the
 * task. Page change listeners are wrapped so they receive data indexes instead of virtual pages.
 */
package com.raldanor.mvp.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 自动轮播的 ViewPager, 配合 BannerBaseAdapter 无限循环;
 * 页面变化监听收到的是数据下标(不是虚拟页位置).
 */
public class BannerView extends ViewPager {

    private static final long INTERVAL = 4000L;

    /**
     * Bound to the main looper, so the scroll task runs on the UI thread, where setCurrentItem is
     * called.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BannerBaseAdapter mBannerAdapter;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            if (mBannerAdapter == null || !mBannerAdapter.isLoop()) {
                return;
            }
            int next = getCurrentItem() + 1;
            // Past the last virtual page it jumps without animation to the same data index in the
            // middle: with 3 items and 600 pages, next = 600 maps to index 0 and lands on page
            // 300.
            if (next >= mBannerAdapter.getCount()) {
                // 走到虚拟页的尽头: 不带动画跳回中间同一条数据
                setCurrentItem(mBannerAdapter.getStartPosition() + mBannerAdapter.getRealPosition(next), false);
            } else {
                setCurrentItem(next, true);
            }
            // Re-posts itself, so scrolling continues until stopAutoScroll removes it.
            schedule();
        }
    };

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        if (mBannerAdapter != null) {
            // Detaching the old adapter stops its setData from resetting this view.
            mBannerAdapter.attachBannerView(null);
        }
        // Any other adapter type turns off looping and auto scroll but still works as a plain
        // pager.
        mBannerAdapter = adapter instanceof BannerBaseAdapter ? (BannerBaseAdapter) adapter : null;
        super.setAdapter(adapter);
        if (mBannerAdapter != null) {
            mBannerAdapter.attachBannerView(this);
            onDataChanged();
        }
    }

    /**
     * 数据变了: 回到第一条数据(循环时在虚拟页的中间), 重新开始轮播
     */
    void onDataChanged() {
        stopAutoScroll();
        if (mBannerAdapter != null && mBannerAdapter.getCount() > 0) {
            setCurrentItem(mBannerAdapter.getStartPosition(), false);
        }
        startAutoScroll();
    }

    public void startAutoScroll() {
        schedule();
    }

    public void stopAutoScroll() {
        mHandler.removeCallbacks(mScrollTask);
    }

    private void schedule() {
        // Removing first keeps at most one pending task, so repeated start calls do not speed up
        // scrolling.
        mHandler.removeCallbacks(mScrollTask);
        if (mBannerAdapter != null && mBannerAdapter.isLoop()) {
            mHandler.postDelayed(mScrollTask, INTERVAL);
        }
    }

    @Override
    public void addOnPageChangeListener(final OnPageChangeListener listener) {
        // The wrapper maps positions with whichever adapter is set when each event arrives.
        OnPageChangeListener wrapper = new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(toReal(position), positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(toReal(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        };
        super.addOnPageChangeListener(wrapper);
    }

    private int toReal(int position) {
        return mBannerAdapter == null ? position : mBannerAdapter.getRealPosition(position);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping on detach keeps the Handler from scrolling a view that is no longer on screen.
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
