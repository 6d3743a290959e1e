/*
 * Supplies the pages of an auto-scrolling banner: subclasses give a layout and fill it from one
 * data item. With more than one item, the page count is LOOP_MULTIPLE times the data size, so the
 * pager can scroll both ways without reaching an end. getRealPosition maps a page back to a data
 * index, and setData tells the attached BannerView to reset. Each page's touch listener pauses
 * auto scrolling while the page is held and reports down, up and click to an OnPageTouchListener.
 */
package com.raldanor.mvp.widget.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图的适配器: 子类给出条目布局(getLayoutResID)并填充(convert); 条目数超过一张时可无限循环,
 * 页面位置与数据下标的换算见 getRealPosition. 条目的按下/抬起/点击交给 OnPageTouchListener.
 */
public abstract class BannerBaseAdapter<T> extends PagerAdapter {

    /** 循环时虚拟页数是数据条数的这么多倍 */
    static final int LOOP_MULTIPLE = 200;

    protected Context mContext;
    private final List<T> mDatas = new ArrayList<>();
    /**
     * Set only while convert runs inside instantiateItem, so getView returns null outside convert.
     */
    private View mConvertView;
    private OnPageTouchListener<T> mOnPageTouchListener;
    /**
     * Set by BannerView.setAdapter and null when not attached; every use checks for null.
     */
    private BannerView mBannerView;

    public BannerBaseAdapter(Context context) {
        this.mContext = context;
    }

    protected abstract int getLayoutResID();

    protected abstract void convert(View convertView, T data);

    /**
     * 在 convert 里按 id 找当前条目的子 View
     */
    protected View getView(int viewId) {
        return mConvertView == null ? null : mConvertView.findViewById(viewId);
    }

    /**
     * Keeps its own list, so later changes to the caller's list have no effect until setData is
     * called again; null just clears the items.
     */
    public void setData(List<T> data) {
        mDatas.clear();
        if (data != null) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
        if (mBannerView != null) {
            mBannerView.onDataChanged();
        }
    }

    public int getRealCount() {
        return mDatas.size();
    }

    public int getRealPosition(int position) {
        int realCount = getRealCount();
        // Modulo maps a virtual page to its data index: with 3 items, page 300 gives 0 and page
        // 301 gives 1. An empty list returns 0 to avoid dividing by zero.
        return realCount == 0 ? 0 : position % realCount;
    }

    public boolean isLoop() {
        return getRealCount() > 1;
    }

    /**
     * 循环时从中间开始, 两个方向都能滑
     */
    public int getStartPosition() {
        if (!isLoop()) {
            return 0;
        }
        int realCount = getRealCount();
        // With 3 items this is 3 * 100 = 300, the middle of 600 pages, and because it is a
        // multiple of the count it maps to data index 0.
        return realCount * (LOOP_MULTIPLE / 2);
    }

    void attachBannerView(BannerView bannerView) {
        this.mBannerView = bannerView;
    }

    public void setOnPageTouchListener(OnPageTouchListener<T> onPageTouchListener) {
        this.mOnPageTouchListener = onPageTouchListener;
    }

    @Override
    public int getCount() {
        int realCount = getRealCount();
        // A single item gives a count of 1, so one page is never looped.
        return realCount > 1 ? realCount * LOOP_MULTIPLE : realCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final int realPosition = getRealPosition(position);
        final T data = mDatas.get(realPosition);
        View view = LayoutInflater.from(mContext).inflate(getLayoutResID(), container, false);
        mConvertView = view;
        convert(view, data);
        mConvertView = null;
        // The listener keeps the data index, not the virtual page, so clicks report positions from
        // 0 to count - 1.
        view.setOnTouchListener(new PageTouchListener(realPosition, data));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so pages
        // already on screen show the new data.
        return POSITION_NONE;
    }

    /**
     * 按下时暂停轮播, 抬起时恢复; 没有移动的一次按下抬起算点击
     */
    private class PageTouchListener implements View.OnTouchListener {
        private final int mRealPosition;
        private final T mData;
        private float mDownX;
        private float mDownY;
        private boolean mMoved;

        PageTouchListener(int realPosition, T data) {
            this.mRealPosition = realPosition;
            this.mData = data;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int touchSlop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = event.getX();
                    mDownY = event.getY();
                    mMoved = false;
                    if (mBannerView != null) {
                        mBannerView.stopAutoScroll();
                    }
                    if (mOnPageTouchListener != null) {
                        mOnPageTouchListener.onPageDown();
                    }
                    // Returning true on down is needed to receive the move and up events that
                    // follow.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Moving past the touch slop on either axis marks the gesture as a drag, so
                    // the up will not count as a click.
                    if (Math.abs(event.getX() - mDownX) > touchSlop || Math.abs(event.getY() - mDownY) > touchSlop) {
                        mMoved = true;
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (mBannerView != null) {
                        mBannerView.startAutoScroll();
                    }
                    if (mOnPageTouchListener != null) {
                        mOnPageTouchListener.onPageUp();
                        if (!mMoved) {
                            mOnPageTouchListener.onPageClick(mRealPosition, mData);
                        }
                    }
                    return true;
                // A cancel, as when the pager takes over a swipe, resumes scrolling and reports up
                // but never a click.
                case MotionEvent.ACTION_CANCEL:
                    if (mBannerView != null) {
                        mBannerView.startAutoScroll();
                    }
                    if (mOnPageTouchListener != null) {
                        mOnPageTouchListener.onPageUp();
                    }
                    return true;
                default:
                    return false;
            }
        }
    }

    public interface OnPageTouchListener<T> {
        void onPageClick(int position, T bannerData);

        void onPageUp();

        void onPageDown();
    }
}
