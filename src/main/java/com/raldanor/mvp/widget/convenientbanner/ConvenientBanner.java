/*
 * Banner that shows one page per data item in a ViewPager, with a row of dots that follow the
 * selected item. When looping is on and there are at least two items, the adapter reports 300
 * times the item count and the pager starts in the middle, so the user can swipe either way for a
 * long time. getRealPosition maps any virtual page back to an item by modulo. Auto turning posts a
 * Runnable on the main-thread Handler, and the Runnable moves one page and posts itself again. A
 * touch pauses it and releasing the touch restarts it. setPages has to be called before paging or
 * setcurrentitem do anything.
 */
package com.raldanor.mvp.widget.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.raldanor.mvp.widget.convenientbanner.holder.CBViewHolderCreator;
import com.raldanor.mvp.widget.convenientbanner.holder.Holder;
import com.raldanor.mvp.widget.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播控件: 页面由 CBViewHolderCreator 造出的 Holder 生成, 底部带翻页指示点,
 * 可循环、可自动翻页(startTurning)、可关闭手动翻页.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    /** 循环时虚拟页数是数据条数的这么多倍 */
    private static final int LOOP_MULTIPLE = 300;

    /**
     * Uses the main looper, so the turn task always runs on the UI thread whichever thread calls
     * startTurning.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ArrayList<ImageView> mPointViews = new ArrayList<>();
    private List<T> mDatas = new ArrayList<>();
    /**
     * Two drawable ids, unselected first and selected second. They are kept so setPages can
     * rebuild the dots for new data.
     */
    private int[] mPageIndicatorId;
    private CBPageAdapter mPageAdapter;
    private CBViewPager mViewPager;
    private LinearLayout mLoPageTurningPoint;
    private OnItemClickListener mOnItemClickListener;
    private long mAutoTurningTime;
    /**
     * mTurning means the task chain is active. mCanTurn means auto turning was asked for and
     * should resume after a touch, so it stays true while a finger is down.
     */
    private boolean mTurning;
    private boolean mCanTurn;
    /**
     * Swiping and looping both start on until they are turned off.
     */
    private boolean mManualPageable = true;
    private boolean mCanLoop = true;

    private final Runnable mAdSwitchTask = new Runnable() {
        @Override
        public void run() {
            // Ends the chain once turning is switched off, so a run that gets through does not
            // post itself again.
            if (!mTurning) {
                return;
            }
            if (mPageAdapter != null && mPageAdapter.getCount() > 1) {
                // Example: 3 looping items give 900 pages. From page 899 the next page would be
                // 900, so the pager jumps back to page 450 without animation. Page 450 shows item
                // 0, which is the item that follows item 2 on page 899.
                int next = mViewPager.getCurrentItem() + 1;
                if (next >= mPageAdapter.getCount()) {
                    mViewPager.setCurrentItem(getFirstPosition(), false);
                } else {
                    mViewPager.setCurrentItem(next, true);
                }
            }
            // 页面还没设置时也继续等下一轮
            mHandler.postDelayed(mAdSwitchTask, mAutoTurningTime);
        }
    };

    public ConvenientBanner(Context context) {
        super(context);
        init(context);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mViewPager = new CBViewPager(context);
        // The pager is added first, so the dot row added next is drawn on top of it.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mLoPageTurningPoint = new LinearLayout(context);
        mLoPageTurningPoint.setOrientation(LinearLayout.HORIZONTAL);
        // 10 dp converted to pixels, for example 20 px at density 2.0.
        int margin = (int) (10 * context.getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.setMargins(margin, margin, margin, margin);
        addView(mLoPageTurningPoint, lp);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each selected virtual page is reduced to an item index before the dots are
                // redrawn.
                updatePointViews(getRealPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        // A null list becomes an empty one. A list that is passed in is kept by reference, not
        // copied.
        mDatas = datas == null ? new ArrayList<T>() : datas;
        mPageAdapter = new CBPageAdapter(holderCreator);
        // A new adapter on each call drops all pages built for the previous data.
        mViewPager.setAdapter(mPageAdapter);
        // Dots are rebuilt only if setPageIndicator was called earlier, and their count comes from
        // the new data.
        if (mPageIndicatorId != null) {
            setPageIndicator(mPageIndicatorId);
        }
        // Starts in the middle of the virtual range when looping, for example page 450 for 3
        // items, and at page 0 otherwise.
        mViewPager.setCurrentItem(getFirstPosition(), false);
        return this;
    }

    /**
     * 指示点: [未选中, 选中] 两张图
     */
    public ConvenientBanner<T> setPageIndicator(int[] pageIndicatorId) {
        // Old dots are removed first, so calling this again never leaves duplicate dots.
        mLoPageTurningPoint.removeAllViews();
        mPointViews.clear();
        mPageIndicatorId = pageIndicatorId;
        // With fewer than two ids the ids are still stored but no dots are shown, since every dot
        // needs both images.
        if (mDatas == null || pageIndicatorId == null || pageIndicatorId.length < 2) {
            return this;
        }
        int current = getCurrentItem();
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView pointView = new ImageView(getContext());
            // This padding is in raw pixels, not dp.
            pointView.setPadding(5, 0, 5, 0);
            pointView.setImageResource(i == current ? pageIndicatorId[1] : pageIndicatorId[0]);
            mPointViews.add(pointView);
            mLoPageTurningPoint.addView(pointView);
        }
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) mLoPageTurningPoint.getLayoutParams();
        // Each rule is either set or cleared with 0, so only the chosen alignment is left. The
        // bottom rule added in init stays.
        lp.addRule(ALIGN_PARENT_LEFT, align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? TRUE : 0);
        lp.addRule(ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? TRUE : 0);
        lp.addRule(CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? TRUE : 0);
        mLoPageTurningPoint.setLayoutParams(lp);
        return this;
    }

    /**
     * 开始每隔 autoTurningTime 毫秒自动翻页
     */
    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        // Any running chain is stopped first, so two chains never post at the same time.
        if (mTurning) {
            stopTurning();
        }
        mCanTurn = true;
        mAutoTurningTime = autoTurningTime;
        mTurning = true;
        // The first turn happens one full interval after this call.
        mHandler.postDelayed(mAdSwitchTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        // Clearing mCanTurn also stops a later touch release from restarting turning.
        mCanTurn = false;
        mTurning = false;
        mHandler.removeCallbacks(mAdSwitchTask);
    }

    /**
     * 是否允许手指滑动翻页
     */
    public ConvenientBanner<T> setManualPageable(boolean manualPageable) {
        mManualPageable = manualPageable;
        return this;
    }

    public void setCanLoop(boolean canLoop) {
        // The item index is read before the change, so the same item is still shown after the page
        // count changes.
        int current = getCurrentItem();
        mCanLoop = canLoop;
        if (mPageAdapter != null) {
            // getItemPosition returns POSITION_NONE, so every page is rebuilt for the new count.
            mPageAdapter.notifyDataSetChanged();
            setcurrentitem(current);
        }
    }

    /**
     * 跳到第 index 条数据
     */
    public void setcurrentitem(int index) {
        if (mPageAdapter == null) {
            return;
        }
        // Example: with 3 looping items and index 2, this shows page 450 + 2 = 452, which is item
        // 2.
        mViewPager.setCurrentItem(getFirstPosition() + index, false);
        // The dots are set directly because setting the page already shown does not fire
        // onPageSelected.
        updatePointViews(index);
    }

    /**
     * 当前显示的数据下标
     */
    public int getCurrentItem() {
        // Returns 0 before setPages, and also when there is no data.
        if (mViewPager == null || mPageAdapter == null) {
            return 0;
        }
        return getRealPosition(mViewPager.getCurrentItem());
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    private boolean isLooping() {
        // A single item never loops, so one page is shown and auto turning has nothing to move.
        return mCanLoop && mDatas != null && mDatas.size() > 1;
    }

    private int getFirstPosition() {
        // Returns count × 150, for example 450 for 3 items. This is a multiple of the count, so it
        // maps to item 0.
        return isLooping() ? mDatas.size() * (LOOP_MULTIPLE / 2) : 0;
    }

    private int getRealPosition(int position) {
        int realCount = mDatas == null ? 0 : mDatas.size();
        // Example: page 452 with 3 items gives 452 % 3 = 2. Empty data returns 0 instead of
        // dividing by zero.
        return realCount == 0 ? 0 : position % realCount;
    }

    private void updatePointViews(int realPosition) {
        if (mPageIndicatorId == null) {
            return;
        }
        for (int i = 0; i < mPointViews.size(); i++) {
            // An index that has no dot leaves every dot unselected.
            mPointViews.get(i).setImageResource(i == realPosition ? mPageIndicatorId[1] : mPageIndicatorId[0]);
        }
    }

    /**
     * 手指按下时暂停自动翻页, 抬起后恢复
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // Releasing or cancelling a touch resumes auto turning with the same interval, but only if
        // it had been asked for.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_OUTSIDE) {
            if (mCanTurn) {
                startTurning(mAutoTurningTime);
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            if (mCanTurn) {
                stopTurning();
                // stopTurning clears mCanTurn, so it is set back to true to let the release
                // restart turning.
                mCanTurn = true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending turns are dropped while the banner is detached. mTurning stays set, so attaching
        // again resumes them.
        mHandler.removeCallbacks(mAdSwitchTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTurning) {
            // Removing first keeps a still-pending task from starting a second chain.
            mHandler.removeCallbacks(mAdSwitchTask);
            mHandler.postDelayed(mAdSwitchTask, mAutoTurningTime);
        }
    }

    private class CBViewPager extends ViewPager {
        CBViewPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // With manual paging off, the pager neither intercepts nor handles touches, so swipes
            // do not turn pages while the page views still get their own touches.
            return mManualPageable && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return mManualPageable && super.onTouchEvent(ev);
        }
    }

    private class CBPageAdapter extends PagerAdapter {
        private final CBViewHolderCreator mHolderCreator;

        CBPageAdapter(CBViewHolderCreator holderCreator) {
            mHolderCreator = holderCreator;
        }

        @Override
        public int getCount() {
            int realCount = mDatas == null ? 0 : mDatas.size();
            // Example: 3 looping items report 900 pages. With looping off, or with a single item,
            // the real count is reported.
            return isLooping() ? realCount * LOOP_MULTIPLE : realCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The object that instantiateItem returns for a page is the page view itself.
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            // The click listener below captures the item index, not the virtual page number.
            final int realPosition = getRealPosition(position);
            // A new holder and view are made for every page instantiated; views are not reused.
            Holder<T> holder = (Holder<T>) mHolderCreator.createHolder();
            View view = holder.createView(container.getContext());
            if (mDatas != null && !mDatas.isEmpty()) {
                holder.UpdateUI(container.getContext(), realPosition, mDatas.get(realPosition));
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(realPosition);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, which
            // setCanLoop relies on when the count changes.
            return POSITION_NONE;
        }
    }
}
