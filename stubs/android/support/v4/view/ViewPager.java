// Stand-in for the Android support library class android.support.v4.view.ViewPager:
// shows the current page of its PagerAdapter full size, keeps the pages within the offscreen
// limit made, tells its listeners of page changes, and moves a page on a horizontal swipe.
package android.support.v4.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's class, this stub saves no instance state, so the current item isn't
 * restored on recreation, and it has no page margin, decor views, page transformer or key
 * scrolling.
 */
public class ViewPager extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    static class ItemInfo {
        Object object;
        int position;
    }

    private final List<ItemInfo> mItems = new ArrayList<ItemInfo>();
    private final List<OnPageChangeListener> mOnPageChangeListeners = new ArrayList<OnPageChangeListener>();
    private OnPageChangeListener mOnPageChangeListener;
    private PagerAdapter mAdapter;
    private int mCurItem;
    private int mOffscreenPageLimit = 1;
    private int mScrollState = SCROLL_STATE_IDLE;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }
    };

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
            mAdapter.startUpdate(this);
            for (ItemInfo ii : mItems) {
                mAdapter.destroyItem(this, ii.position, ii.object);
            }
            mAdapter.finishUpdate(this);
            mItems.clear();
            scrollTo(0, 0);
        }
        mAdapter = adapter;
        mCurItem = 0;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
            populate();
        }
        requestLayout();
    }

    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            return;
        }
        if (item < 0) {
            item = 0;
        } else if (item >= mAdapter.getCount()) {
            item = mAdapter.getCount() - 1;
        }
        if (item == mCurItem && !mItems.isEmpty()) {
            return;
        }
        boolean selectedChanged = item != mCurItem;
        // No animation here: the page jumps at once and the state returns to idle within this
        // call, while the library scrolls with a Scroller and reports onPageScrolled along the
        // way.
        if (smoothScroll) {
            setScrollState(SCROLL_STATE_SETTLING);
        }
        mCurItem = item;
        populate();
        if (selectedChanged) {
            dispatchOnPageSelected(item);
        }
        scrollTo(0, 0);
        dispatchOnPageScrolled(item, 0f, 0);
        setScrollState(SCROLL_STATE_IDLE);
        requestLayout();
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    public void setOffscreenPageLimit(int limit) {
        if (limit < 1) {
            limit = 1;
        }
        if (limit != mOffscreenPageLimit) {
            mOffscreenPageLimit = limit;
            populate();
        }
    }

    /**
     * No removeOnPageChangeListener or clearOnPageChangeListeners here, unlike the library, so
     * added listeners stay for the pager's life.
     */
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListeners.add(listener);
    }

    @Deprecated
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    /** Brings the made pages in line with the current item and the offscreen limit. */
    void populate() {
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        mAdapter.startUpdate(this);
        int first = Math.max(0, mCurItem - mOffscreenPageLimit);
        int last = Math.min(count - 1, mCurItem + mOffscreenPageLimit);
        for (int i = mItems.size() - 1; i >= 0; i--) {
            ItemInfo ii = mItems.get(i);
            if (ii.position < first || ii.position > last) {
                mItems.remove(i);
                mAdapter.destroyItem(this, ii.position, ii.object);
            }
        }
        for (int pos = first; pos <= last; pos++) {
            if (infoForPosition(pos) == null) {
                ItemInfo ii = new ItemInfo();
                ii.position = pos;
                ii.object = mAdapter.instantiateItem(this, pos);
                mItems.add(ii);
            }
        }
        ItemInfo cur = infoForPosition(mCurItem);
        mAdapter.setPrimaryItem(this, mCurItem, cur != null ? cur.object : null);
        mAdapter.finishUpdate(this);
        requestLayout();
        invalidate();
    }

    void dataSetChanged() {
        int count = mAdapter.getCount();
        boolean changed = false;
        mAdapter.startUpdate(this);
        for (int i = mItems.size() - 1; i >= 0; i--) {
            ItemInfo ii = mItems.get(i);
            int newPos = mAdapter.getItemPosition(ii.object);
            if (newPos == PagerAdapter.POSITION_UNCHANGED) {
                continue;
            }
            changed = true;
            if (newPos == PagerAdapter.POSITION_NONE) {
                mItems.remove(i);
                mAdapter.destroyItem(this, ii.position, ii.object);
            } else {
                ii.position = newPos;
            }
        }
        mAdapter.finishUpdate(this);
        int oldCur = mCurItem;
        if (mCurItem >= count) {
            mCurItem = Math.max(0, count - 1);
        }
        populate();
        if (oldCur != mCurItem && count > 0) {
            dispatchOnPageSelected(mCurItem);
        }
        if (changed) {
            requestLayout();
        }
    }

    private ItemInfo infoForPosition(int position) {
        for (ItemInfo ii : mItems) {
            if (ii.position == position) {
                return ii;
            }
        }
        return null;
    }

    private ItemInfo infoForChild(View child) {
        if (mAdapter == null) {
            return null;
        }
        for (ItemInfo ii : mItems) {
            if (mAdapter.isViewFromObject(child, ii.object)) {
                return ii;
            }
        }
        return null;
    }

    private void setScrollState(int state) {
        if (mScrollState == state) {
            return;
        }
        mScrollState = state;
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageScrollStateChanged(state);
        }
        for (OnPageChangeListener l : new ArrayList<OnPageChangeListener>(mOnPageChangeListeners)) {
            l.onPageScrollStateChanged(state);
        }
    }

    private void dispatchOnPageSelected(int position) {
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageSelected(position);
        }
        for (OnPageChangeListener l : new ArrayList<OnPageChangeListener>(mOnPageChangeListeners)) {
            l.onPageSelected(position);
        }
    }

    private void dispatchOnPageScrolled(int position, float offset, int offsetPixels) {
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageScrolled(position, offset, offsetPixels);
        }
        for (OnPageChangeListener l : new ArrayList<OnPageChangeListener>(mOnPageChangeListeners)) {
            l.onPageScrolled(position, offset, offsetPixels);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        int pageWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int childWidthSpec = MeasureSpec.makeMeasureSpec(pageWidth, MeasureSpec.EXACTLY);
        // The library's pager uses getDefaultSize here, so under an UNSPECIFIED height it measures
        // 0 tall; this stub grows to its tallest page instead.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // Inside a scrolling parent: as tall as the tallest page.
            int tallest = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() != GONE) {
                    child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    tallest = Math.max(tallest, child.getMeasuredHeight());
                }
            }
            height = tallest + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
        int pageHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        int childHeightSpec = MeasureSpec.makeMeasureSpec(pageHeight, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childWidthSpec, childHeightSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int pageWidth = r - l - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            ItemInfo ii = infoForChild(child);
            // Pages are laid out relative to the current item, so getScrollX() is 0 at rest, while
            // the library by default places page n at n page widths and scrolls to the current
            // one.
            long offset = ii != null ? (long) (ii.position - mCurItem) : Integer.MAX_VALUE / 4;
            int left = (int) Math.max(Integer.MIN_VALUE / 4, Math.min(Integer.MAX_VALUE / 4,
                    getPaddingLeft() + offset * pageWidth));
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy) && canScrollHorizontally((int) -dx)) {
                    mDragging = true;
                    setScrollState(SCROLL_STATE_DRAGGING);
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return false;
        }
        int width = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - mDownX;
                if (!mDragging && Math.abs(dx) > mTouchSlop) {
                    mDragging = true;
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (mDragging) {
                    int scroll = clampScroll((int) -dx);
                    scrollTo(scroll, 0);
                    int position = scroll >= 0 ? mCurItem : mCurItem - 1;
                    int pixels = scroll >= 0 ? scroll : width + scroll;
                    dispatchOnPageScrolled(position, pixels / (float) width, pixels);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (mDragging) {
                    mDragging = false;
                    int scroll = getScrollX();
                    int target = mCurItem;
                    // The target page depends only on distance here (over a third of the width),
                    // while the library also weighs fling velocity and animates the settle.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(scroll) > width / 3) {
                        target = scroll > 0 ? mCurItem + 1 : mCurItem - 1;
                    }
                    setScrollState(SCROLL_STATE_SETTLING);
                    if (target != mCurItem) {
                        setCurrentItem(target, true);
                    } else {
                        scrollTo(0, 0);
                        dispatchOnPageScrolled(mCurItem, 0f, 0);
                        setScrollState(SCROLL_STATE_IDLE);
                    }
                }
                return true;
            }
            default:
                return true;
        }
    }

    private int clampScroll(int scroll) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (mCurItem == 0) {
            scroll = Math.max(0, scroll);
        }
        if (mCurItem >= mAdapter.getCount() - 1) {
            scroll = Math.min(0, scroll);
        }
        return Math.max(-width, Math.min(width, scroll));
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (mAdapter == null) {
            return false;
        }
        return direction < 0 ? mCurItem > 0 : mCurItem < mAdapter.getCount() - 1;
    }
}
