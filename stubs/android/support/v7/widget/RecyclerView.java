// Stand-in for the Android support library class android.support.v7.widget.RecyclerView:
// creates a view holder for every item of its Adapter, binds it, and shows the item views
// placed by its LayoutManager (all items laid out, the view scrolled over them), with item
// decorations, change notifications and scroll listeners.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every adapter item gets a bound holder whose view stays attached, and any structural change
 * rebuilds them all, so getChildCount and getChildAt reach every item. The library's RecyclerView
 * keeps only the views in sight and recycles the rest. Scrolling moves this view's own scroll
 * position over the laid-out children instead of offsetting them. Item changes are never animated,
 * and lifting the finger ends a drag at once with no fling.
 */
public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final int INVALID_TYPE = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private static final List<Object> NO_PAYLOADS = Collections.emptyList();

    Adapter mAdapter;
    LayoutManager mLayout;
    private ItemAnimator mItemAnimator;
    final ArrayList<ItemDecoration> mItemDecorations = new ArrayList<ItemDecoration>();
    private final List<OnScrollListener> mScrollListeners = new ArrayList<OnScrollListener>();
    private final RecyclerViewDataObserver mObserver = new RecyclerViewDataObserver();
    private final State mState = new State();
    /** Bound holders, one per adapter position, in position order. */
    final List<ViewHolder> mHolders = new ArrayList<ViewHolder>();
    private final SparseArray<List<ViewHolder>> mRecycledViews = new SparseArray<List<ViewHolder>>();
    private boolean mDataChanged;
    private final List<ViewHolder> mChangedHolders = new ArrayList<ViewHolder>();
    private final List<Object> mChangedPayloads = new ArrayList<Object>();
    private int mScrollState = SCROLL_STATE_IDLE;
    private int mContentWidth;
    private int mContentHeight;
    private int mPendingScrollPosition = NO_POSITION;
    private int mPendingScrollOffset;
    private boolean mPendingSmoothScroll;

    private final int mTouchSlop;
    private float mLastX;
    private float mLastY;
    private float mDownX;
    private float mDownY;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
        setClipToPadding(true);
    }

    // ---- adapter and layout manager

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
            mAdapter.onDetachedFromRecyclerView(this);
        }
        recycleAll();
        mRecycledViews.clear();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
            adapter.onAttachedToRecyclerView(this);
        }
        markDataChanged();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layout == mLayout) {
            return;
        }
        if (mLayout != null) {
            mLayout.mRecyclerView = null;
        }
        mLayout = layout;
        if (layout != null) {
            if (layout.mRecyclerView != null) {
                throw new IllegalArgumentException("LayoutManager " + layout
                        + " is already attached to a RecyclerView: " + layout.mRecyclerView);
            }
            layout.mRecyclerView = this;
        }
        markDataChanged();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    /**
     * The animator is stored but never consulted, whereas the library animates item changes with
     * its default item animator unless one is set to null.
     */
    public void setItemAnimator(ItemAnimator animator) {
        mItemAnimator = animator;
    }

    public void addItemDecoration(ItemDecoration decor) {
        mItemDecorations.add(decor);
        requestLayout();
        invalidate();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    // ---- holders

    public ViewHolder getChildViewHolder(View child) {
        ViewParent parent = child.getParent();
        if (parent != null && parent != this) {
            throw new IllegalArgumentException("View " + child + " is not a direct child of " + this);
        }
        return getChildViewHolderInt(child);
    }

    static ViewHolder getChildViewHolderInt(View child) {
        if (child == null || !(child.getLayoutParams() instanceof LayoutParams)) {
            return null;
        }
        return ((LayoutParams) child.getLayoutParams()).mViewHolder;
    }

    public ViewHolder findViewHolderForLayoutPosition(int position) {
        for (ViewHolder holder : mHolders) {
            if (holder.mLayoutPosition == position) {
                return holder;
            }
        }
        return null;
    }

    void markDataChanged() {
        mDataChanged = true;
        requestLayout();
        invalidate();
    }

    /**
     * Holders sent to the pool get no onViewRecycled callback, which the library's Adapter has and
     * calls. The pool also keeps any number of holders per view type, while the library's pool
     * keeps five per type by default.
     */
    private void recycleAll() {
        for (ViewHolder holder : mHolders) {
            if (mAdapter != null) {
                mAdapter.onViewDetachedFromWindow(holder);
            }
            holder.mPosition = NO_POSITION;
            holder.mLayoutPosition = NO_POSITION;
            List<ViewHolder> scrap = mRecycledViews.get(holder.mItemViewType);
            if (scrap == null) {
                scrap = new ArrayList<ViewHolder>();
                mRecycledViews.put(holder.mItemViewType, scrap);
            }
            scrap.add(holder);
        }
        mHolders.clear();
        mChangedHolders.clear();
        mChangedPayloads.clear();
        if (getChildCount() > 0) {
            removeAllViewsInLayout();
        }
    }

    /** Makes and binds a holder for every item of the adapter and attaches its view. */
    private void rebuildHolders() {
        mDataChanged = false;
        recycleAll();
        if (mAdapter == null || mLayout == null) {
            return;
        }
        int count = mAdapter.getItemCount();
        mState.mItemCount = count;
        for (int position = 0; position < count; position++) {
            int type = mAdapter.getItemViewType(position);
            ViewHolder holder = null;
            List<ViewHolder> scrap = mRecycledViews.get(type);
            if (scrap != null && !scrap.isEmpty()) {
                holder = scrap.remove(scrap.size() - 1);
            }
            if (holder == null) {
                holder = mAdapter.createViewHolder(this, type);
            }
            mAdapter.bindViewHolder(holder, position);
            View view = holder.itemView;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            LayoutParams rvLp;
            if (lp == null) {
                rvLp = (LayoutParams) generateDefaultLayoutParams();
            } else if (!(lp instanceof LayoutParams)) {
                rvLp = (LayoutParams) generateLayoutParams(lp);
            } else {
                rvLp = (LayoutParams) lp;
            }
            rvLp.mViewHolder = holder;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mHolders.add(holder);
            addViewInLayout(view, -1, rvLp, true);
            mAdapter.onViewAttachedToWindow(holder);
        }
    }

    private void rebindChanged() {
        for (int i = 0; i < mChangedHolders.size(); i++) {
            ViewHolder holder = mChangedHolders.get(i);
            Object payload = mChangedPayloads.get(i);
            if (holder.mPosition != NO_POSITION && mAdapter != null) {
                List<Object> payloads = payload == null ? NO_PAYLOADS : Collections.singletonList(payload);
                mAdapter.onBindViewHolder(holder, holder.mPosition, payloads);
            }
        }
        mChangedHolders.clear();
        mChangedPayloads.clear();
    }

    // ---- measure, layout, draw

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mDataChanged) {
            rebuildHolders();
        } else {
            rebindChanged();
        }
        if (mLayout == null) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        int[] content = mLayout.fill(this, widthSpec, heightSpec);
        mContentWidth = content[0];
        mContentHeight = content[1];
        setMeasuredDimension(chooseSize(widthSpec, mContentWidth), chooseSize(heightSpec, mContentHeight));
        if (MeasureSpec.getMode(widthSpec) != MeasureSpec.EXACTLY
                || MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
            // Place the items again within the size now chosen (match_parent children).
            content = mLayout.fill(this,
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
            mContentWidth = content[0];
            mContentHeight = content[1];
        }
    }

    private static int chooseSize(int spec, int desired) {
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        if (mode == MeasureSpec.EXACTLY) {
            return size;
        }
        if (mode == MeasureSpec.AT_MOST) {
            return Math.min(size, desired);
        }
        return desired;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mDataChanged) {
            // Data changed after measuring: measure again at the size given.
            measure(MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.EXACTLY));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.layout(lp.mLeft, lp.mTop, lp.mLeft + child.getMeasuredWidth(), lp.mTop + child.getMeasuredHeight());
        }
        if (mPendingScrollPosition != NO_POSITION) {
            int position = mPendingScrollPosition;
            mPendingScrollPosition = NO_POSITION;
            scrollToPositionNow(position, mPendingScrollOffset, mPendingSmoothScroll);
        } else {
            scrollByClamped(0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decor : mItemDecorations) {
            decor.onDraw(c, this, mState);
        }
    }

    Rect getItemDecorInsets(View child) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        Rect insets = lp.mDecorInsets;
        insets.set(0, 0, 0, 0);
        Rect tmp = new Rect();
        for (ItemDecoration decor : mItemDecorations) {
            tmp.set(0, 0, 0, 0);
            decor.getItemOffsets(tmp, child, this, mState);
            insets.left += tmp.left;
            insets.top += tmp.top;
            insets.right += tmp.right;
            insets.bottom += tmp.bottom;
        }
        return insets;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        if (mLayout != null) {
            return mLayout.generateDefaultLayoutParams();
        }
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof LayoutParams) {
            return new LayoutParams((LayoutParams) p);
        } else if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    // ---- scrolling

    @Override
    public int computeHorizontalScrollOffset() {
        return getScrollX();
    }

    @Override
    public int computeHorizontalScrollExtent() {
        return getWidth();
    }

    @Override
    public int computeHorizontalScrollRange() {
        return Math.max(mContentWidth, getWidth());
    }

    @Override
    public int computeVerticalScrollOffset() {
        return getScrollY();
    }

    @Override
    public int computeVerticalScrollExtent() {
        return getHeight();
    }

    @Override
    public int computeVerticalScrollRange() {
        return Math.max(mContentHeight, getHeight());
    }

    private int maxScrollX() {
        return Math.max(0, mContentWidth - getWidth());
    }

    private int maxScrollY() {
        return Math.max(0, mContentHeight - getHeight());
    }

    @Override
    public void scrollBy(int x, int y) {
        scrollByClamped(x, y);
    }

    @Override
    public void scrollTo(int x, int y) {
        scrollByClamped(x - getScrollX(), y - getScrollY());
    }

    private void scrollByClamped(int dx, int dy) {
        boolean horizontal = mLayout != null && mLayout.canScrollHorizontally();
        boolean vertical = mLayout != null && mLayout.canScrollVertically();
        int x = horizontal ? Math.max(0, Math.min(maxScrollX(), getScrollX() + dx)) : 0;
        int y = vertical ? Math.max(0, Math.min(maxScrollY(), getScrollY() + dy)) : 0;
        if (x != getScrollX() || y != getScrollY()) {
            super.scrollTo(x, y);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        dispatchOnScrolled(l - oldl, t - oldt);
    }

    private void dispatchOnScrolled(int dx, int dy) {
        for (OnScrollListener l : new ArrayList<OnScrollListener>(mScrollListeners)) {
            l.onScrolled(this, dx, dy);
        }
    }

    void setScrollState(int state) {
        if (state == mScrollState) {
            return;
        }
        mScrollState = state;
        for (OnScrollListener l : new ArrayList<OnScrollListener>(mScrollListeners)) {
            l.onScrollStateChanged(this, state);
        }
    }

    public void scrollToPosition(int position) {
        if (mLayout != null) {
            mLayout.scrollToPosition(position);
        }
    }

    /**
     * The target is reached in one jump within this call, with the scroll state going to settling
     * and back to idle at once, whereas the library animates the scroll over several frames.
     */
    public void smoothScrollToPosition(int position) {
        if (mLayout != null) {
            mLayout.smoothScrollToPosition(this, mState, position);
        }
    }

    /** Brings the item to the start (offset) or, smoothly, just into view; after layout if one is due. */
    void requestScrollToPosition(int position, int offset, boolean smooth) {
        if (mDataChanged || isLayoutRequested() || position >= mHolders.size()) {
            mPendingScrollPosition = position;
            mPendingScrollOffset = offset;
            mPendingSmoothScroll = smooth;
            requestLayout();
        } else {
            scrollToPositionNow(position, offset, smooth);
        }
    }

    private void scrollToPositionNow(int position, int offset, boolean smooth) {
        if (position < 0 || position >= mHolders.size() || mLayout == null) {
            return;
        }
        View child = mHolders.get(position).itemView;
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        boolean vertical = mLayout.canScrollVertically();
        int start = vertical ? lp.mTop - lp.mDecorInsets.top - lp.topMargin - getPaddingTop()
                : lp.mLeft - lp.mDecorInsets.left - lp.leftMargin - getPaddingLeft();
        int size = vertical ? child.getMeasuredHeight() + lp.mDecorInsets.top + lp.mDecorInsets.bottom
                + lp.topMargin + lp.bottomMargin
                : child.getMeasuredWidth() + lp.mDecorInsets.left + lp.mDecorInsets.right
                + lp.leftMargin + lp.rightMargin;
        int current = vertical ? getScrollY() : getScrollX();
        int extent = vertical ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
        int target;
        if (smooth) {
            target = start < current ? start : (start + size > current + extent ? start + size - extent : current);
        } else {
            target = start - offset;
        }
        if (smooth) {
            setScrollState(SCROLL_STATE_SETTLING);
        }
        if (vertical) {
            scrollByClamped(0, target - current);
        } else {
            scrollByClamped(target - current, 0);
        }
        if (smooth) {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (mLayout == null) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = e.getX();
                mDownY = mLastY = e.getY();
                if (mScrollState == SCROLL_STATE_SETTLING) {
                    setScrollState(SCROLL_STATE_IDLE);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfMoved(e);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setScrollState(SCROLL_STATE_IDLE);
                break;
            default:
                break;
        }
        return mScrollState == SCROLL_STATE_DRAGGING;
    }

    private void startDragIfMoved(MotionEvent e) {
        if (mScrollState == SCROLL_STATE_DRAGGING) {
            return;
        }
        float dx = e.getX() - mDownX;
        float dy = e.getY() - mDownY;
        boolean start = (mLayout.canScrollVertically() && Math.abs(dy) > mTouchSlop && canScrollVertically((int) -dy))
                || (mLayout.canScrollHorizontally() && Math.abs(dx) > mTouchSlop && canScrollHorizontally((int) -dx));
        if (start) {
            mLastX = e.getX();
            mLastY = e.getY();
            setScrollState(SCROLL_STATE_DRAGGING);
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    /**
     * Only the pointer of the current event is followed, with no tracking of an active pointer id,
     * no velocity and no nested scrolling. The library tracks all of these and flings on release.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLayout == null || !isEnabled()) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = e.getX();
                mDownY = mLastY = e.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfMoved(e);
                if (mScrollState == SCROLL_STATE_DRAGGING) {
                    int dx = mLayout.canScrollHorizontally() ? (int) (mLastX - e.getX()) : 0;
                    int dy = mLayout.canScrollVertically() ? (int) (mLastY - e.getY()) : 0;
                    scrollByClamped(dx, dy);
                    mLastX = e.getX();
                    mLastY = e.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setScrollState(SCROLL_STATE_IDLE);
                return true;
            default:
                return true;
        }
    }

    // ---- data observer

    private class RecyclerViewDataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            markDataChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            if (mDataChanged) {
                return;
            }
            for (int i = positionStart; i < positionStart + itemCount && i < mHolders.size(); i++) {
                ViewHolder holder = mHolders.get(i);
                if (mAdapter != null && i < mAdapter.getItemCount() && mAdapter.getItemViewType(i) != holder.mItemViewType) {
                    markDataChanged();
                    return;
                }
                mChangedHolders.add(holder);
                mChangedPayloads.add(payload);
            }
            requestLayout();
            invalidate();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            for (ViewHolder holder : mHolders) {
                if (holder.mPosition >= positionStart) {
                    holder.mPosition += itemCount;
                }
            }
            markDataChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            for (ViewHolder holder : mHolders) {
                if (holder.mPosition >= positionStart + itemCount) {
                    holder.mPosition -= itemCount;
                } else if (holder.mPosition >= positionStart) {
                    holder.mPosition = NO_POSITION;
                }
            }
            markDataChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            for (ViewHolder holder : mHolders) {
                int p = holder.mPosition;
                if (p == fromPosition) {
                    holder.mPosition = toPosition;
                } else if (fromPosition < toPosition && p > fromPosition && p <= toPosition) {
                    holder.mPosition--;
                } else if (fromPosition > toPosition && p >= toPosition && p < fromPosition) {
                    holder.mPosition++;
                }
            }
            markDataChanged();
        }
    }

    // ---- nested types

    public static class State {
        int mItemCount;

        public int getItemCount() {
            return mItemCount;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> mObservers = new ArrayList<AdapterDataObserver>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            holder.mItemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.mPosition = position;
            holder.mLayoutPosition = position;
            holder.mItemViewType = getItemViewType(position);
            onBindViewHolder(holder, position, NO_PAYLOADS);
        }

        public int getItemViewType(int position) {
            return 0;
        }

        public void onViewAttachedToWindow(VH holder) {
        }

        public void onViewDetachedFromWindow(VH holder) {
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.remove(observer);
        }

        private List<AdapterDataObserver> observers() {
            return new ArrayList<AdapterDataObserver>(mObservers);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : observers()) {
                o.onChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1, null);
        }

        public final void notifyItemChanged(int position, Object payload) {
            notifyItemRangeChanged(position, 1, payload);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount, null);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (AdapterDataObserver o : observers()) {
                o.onItemRangeChanged(positionStart, itemCount, payload);
            }
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (AdapterDataObserver o : observers()) {
                o.onItemRangeInserted(positionStart, itemCount);
            }
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            for (AdapterDataObserver o : observers()) {
                o.onItemRangeMoved(fromPosition, toPosition, 1);
            }
        }

        public final void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (AdapterDataObserver o : observers()) {
                o.onItemRangeRemoved(positionStart, itemCount);
            }
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mLayoutPosition = NO_POSITION;
        int mItemViewType = INVALID_TYPE;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /**
         * After notifyDataSetChanged this still returns the old position until the next measure,
         * whereas the library returns NO_POSITION for holders invalidated that way.
         */
        public final int getAdapterPosition() {
            return mPosition;
        }

        public final int getLayoutPosition() {
            return mLayoutPosition;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }

        @Override
        public String toString() {
            return "ViewHolder{" + Integer.toHexString(hashCode()) + " position=" + mPosition
                    + " type=" + mItemViewType + "}";
        }
    }

    public static class LayoutParams extends MarginLayoutParams {
        ViewHolder mViewHolder;
        final Rect mDecorInsets = new Rect();
        int mLeft;
        int mTop;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(LayoutParams source) {
            super((ViewGroup.LayoutParams) source);
        }

        public int getViewLayoutPosition() {
            return mViewHolder != null ? mViewHolder.getLayoutPosition() : NO_POSITION;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        public abstract LayoutParams generateDefaultLayoutParams();

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        /**
         * Measures the children and places them (in content coordinates); returns the content
         * width and height, padding included.
         */
        abstract int[] fill(RecyclerView rv, int widthSpec, int heightSpec);

        public int getChildCount() {
            return mRecyclerView != null ? mRecyclerView.getChildCount() : 0;
        }

        public View getChildAt(int index) {
            return mRecyclerView != null ? mRecyclerView.getChildAt(index) : null;
        }


        public View findViewByPosition(int position) {
            if (mRecyclerView == null) {
                return null;
            }
            ViewHolder holder = mRecyclerView.findViewHolderForLayoutPosition(position);
            return holder != null ? holder.itemView : null;
        }

        /**
         * The library's base LayoutManager does nothing here and leaves scrolling to subclasses,
         * whereas this base class aligns the item's start with the padded start of the view.
         */
        public void scrollToPosition(int position) {
            if (mRecyclerView != null) {
                mRecyclerView.requestScrollToPosition(position, 0, false);
            }
        }

        /**
         * The library's base LayoutManager only logs an error here, asking subclasses to override
         * it, whereas this base class brings the item into view by itself.
         */
        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
            recyclerView.requestScrollToPosition(position, 0, true);
        }
    }

    /**
     * There is no onDrawOver here, so decorations can only draw beneath the item views, unlike the
     * library's ItemDecoration.
     */
    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /** An item animator; this RecyclerView shows item changes at once, without animation. */
    public abstract static class ItemAnimator {
    }
}
