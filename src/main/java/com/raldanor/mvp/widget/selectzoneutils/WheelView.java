/*
 * A vertical picker that draws a LinearLayout of adapter item views, shifted by scrollingOffset so
 * the current item rests between two lines at the center. Drags call doScroll, which turns the
 * accumulated pixel offset into changes of currentItem. Flings and animated selections drive a
 * Scroller stepped by animationHandler every FRAME_DELAY ms. When a scroll phase ends, justify
 * animates the remaining offset back to zero. Items are rebuilt lazily in onDraw when itemsDirty
 * is set or the window of items moves.
 */
package com.raldanor.mvp.widget.selectzoneutils;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.raldanor.mvp.widget.selecttimeutils.WheelViewAdapter;
import com.yx19196.yllive.R;

import java.util.LinkedList;
import java.util.List;

/**
 * 滚轮选择控件: 竖直排列适配器给出的条目, 中间一行是当前项. 手指拖动/甩动滚动,
 * 松手后停在最近的条目上; 点击上下的条目会滚到该条目. 当前项变化时通知 OnWheelChangedListener.
 */
public class WheelView extends View {

    private static final int DEF_VISIBLE_ITEMS = 5;
    private static final int DEF_ITEM_HEIGHT_DP = 40;
    /**
     * SCROLLING_DURATION is in milliseconds. MIN_DELTA_FOR_SCROLLING is the pixel tolerance under
     * which an animation or offset counts as finished.
     */
    private static final int SCROLLING_DURATION = 400;
    private static final int MIN_DELTA_FOR_SCROLLING = 1;
    private static final int FRAME_DELAY = 10;

    /**
     * The message id also decides what follows when the scroller finishes: MESSAGE_SCROLL leads to
     * justify, and MESSAGE_JUSTIFY leads to finishScrolling.
     */
    private static final int MESSAGE_SCROLL = 0;
    private static final int MESSAGE_JUSTIFY = 1;

    /**
     * Each gradient goes from nearly opaque white at the edge to fully transparent toward the
     * center.
     */
    private static final int[] SHADOWS_COLORS = new int[]{0xEEFFFFFF, 0x88FFFFFF, 0x00FFFFFF};

    private int currentItem = 0;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    /**
     * 0 means not yet measured. getItemHeight fills this cache and invalidateWheel(true) clears
     * it.
     */
    private int itemHeight = 0;
    private boolean isCyclic = false;
    private WheelViewAdapter viewAdapter;

    private LinearLayout itemsLayout;
    /**
     * firstItem is the adapter index of the first child in itemsLayout. It can be negative or past
     * the end, where empty items fill the space.
     */
    private int firstItem;
    private boolean itemsDirty = true;
    /**
     * -1 never matches a real width, so the first buildItems always builds.
     */
    private int builtWidth = -1;

    /**
     * scrollingOffset is how many pixels the items are shifted down from their resting place. A
     * positive value brings earlier items toward the center.
     */
    private int scrollingOffset;
    private boolean isScrollingPerformed;

    private Paint linePaint;
    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;

    private GestureDetector gestureDetector;
    private Scroller scroller;
    private int lastScrollY;
    private float lastTouchedY;
    private float downY;
    private boolean isTap;
    private int touchSlop;

    /**
     * Listeners are notified from a copy, so a listener may add listeners during its callback.
     */
    private final List<OnWheelChangedListener> changingListeners = new LinkedList<>();

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // onChanged rebuilds the items but keeps the item height. onInvalidated also
            // remeasures the height.
            invalidateWheel(false);
        }

        @Override
        public void onInvalidated() {
            invalidateWheel(true);
        }
    };

    private final Handler animationHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            // The delta is the previous position minus the current one. When the scroller moves
            // from 0 to -30, the items move down by 30 px, matching the direction of a drag.
            int delta = lastScrollY - currY;
            lastScrollY = currY;
            if (delta != 0) {
                doScroll(delta);
            }
            // Stops the animation once it is within the tolerance of its target instead of waiting
            // for the decelerating tail.
            if (Math.abs(currY - scroller.getFinalY()) < MIN_DELTA_FOR_SCROLLING) {
                scroller.forceFinished(true);
            }
            // The handler keeps posting itself until the scroller finishes, then moves on to the
            // next phase.
            if (!scroller.isFinished()) {
                sendEmptyMessageDelayed(msg.what, FRAME_DELAY);
            } else if (msg.what == MESSAGE_SCROLL) {
                justify();
            } else {
                finishScrolling();
            }
        }
    };

    public WheelView(Context context) {
        super(context);
        initData(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initData(context);
    }

    private void initData(Context context) {
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(context.getResources().getColor(R.color.wheel_line_color));
        // Line width is one density unit, at least 1 px.
        linePaint.setStrokeWidth(Math.max(1, context.getResources().getDisplayMetrics().density));

        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, SHADOWS_COLORS);
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, SHADOWS_COLORS);

        scroller = new Scroller(context, new DecelerateInterpolator());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector track the gesture, so it can report a
                // fling on release.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                // The fling is given practically unbounded limits. For non-cyclic wheels, doScroll
                // clamps at the ends.
                scroller.fling(0, lastScrollY, 0, (int) -velocityY, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
                setNextMessage(MESSAGE_SCROLL);
                return true;
            }
        });
        // Long press is off, so holding the finger still does not cut the gesture short.
        gestureDetector.setIsLongpressEnabled(false);
    }

    // ------------------------------------------------------------------ 属性

    /**
     * 同时可见的条目数(取奇数时当前项正好在中间)
     */
    public void setVisibleItems(int count) {
        // At least one item is kept visible. requestLayout is needed because the measured height
        // is itemHeight times visibleItems.
        visibleItems = Math.max(1, count);
        invalidateWheel(false);
        requestLayout();
    }

    /**
     * 换上新的条目; 当前项保持在新条目的范围内, 并通知监听者(当前项对应的内容变了)
     */
    public void setViewAdapter(WheelViewAdapter adapter) {
        // The old adapter is unregistered so its later changes no longer redraw this wheel.
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = adapter;
        if (this.viewAdapter != null) {
            this.viewAdapter.registerDataSetObserver(dataObserver);
        }
        // Any running animation is stopped, since its remaining deltas belong to the old items.
        stopScrolling();
        scrollingOffset = 0;
        int old = currentItem;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // The current index is clamped to the new count. At 30 with 30 items it becomes 29. With
        // no items it becomes 0.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        invalidateWheel(true);
        // Listeners are notified even when the index stays the same, because the content at that
        // index may differ. An empty adapter notifies no one.
        if (count > 0) {
            notifyChangingListeners(old, currentItem);
        }
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidateWheel(false);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * 选中第 index 项; animated 时滚过去. 超出范围时(不循环)不变.
     */
    public void setCurrentItem(int index, boolean animated) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        int itemCount = viewAdapter.getItemsCount();
        if (index < 0 || index >= itemCount) {
            // Cyclic wheels wrap the index: with 12 items, -1 becomes 11 and 13 becomes 1.
            // Non-cyclic wheels ignore an out-of-range index.
            if (isCyclic) {
                while (index < 0) {
                    index += itemCount;
                }
                index %= itemCount;
            } else {
                return;
            }
        }
        if (index != currentItem) {
            if (animated) {
                int itemsToScroll = index - currentItem;
                if (isCyclic) {
                    // Takes the shorter way around a cyclic wheel. With 12 items, going from 1 to
                    // 11 is 10 forward or 12 + 1 - 11 = 2 backward, so it scrolls -2.
                    int scroll = itemCount + Math.min(index, currentItem) - Math.max(index, currentItem);
                    if (scroll < Math.abs(itemsToScroll)) {
                        itemsToScroll = itemsToScroll < 0 ? scroll : -scroll;
                    }
                }
                // Animated changes do not set currentItem here. doScroll updates it as the
                // animation passes each item.
                scroll(itemsToScroll, 0);
            } else {
                // Without animation, the offset is reset, the index is changed at once and
                // listeners get the old and new index.
                scrollingOffset = 0;
                int old = currentItem;
                currentItem = index;
                itemsDirty = true;
                notifyChangingListeners(old, currentItem);
                invalidate();
            }
        }
    }

    // ------------------------------------------------------------------ 监听

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : new LinkedList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    // ------------------------------------------------------------------ 条目

    /**
     * 条目内容或样式变了, 重新生成条目; clearCaches 时连条目高度一起重新测量
     */
    protected void invalidateWheel(boolean clearCaches) {
        // Only flags the items. They are rebuilt at the next onDraw.
        itemsDirty = true;
        if (clearCaches) {
            itemHeight = 0;
            requestLayout();
        }
        invalidate();
    }

    protected int getItemHeight() {
        if (itemHeight > 0) {
            return itemHeight;
        }
        // The first item, or the empty item when there are none, is measured without constraints.
        // If that yields nothing, the height falls back to 40 dp, which is 120 px at density 3.
        int height = 0;
        if (viewAdapter != null) {
            View sample = viewAdapter.getItemsCount() > 0
                    ? viewAdapter.getItem(0, null, itemsLayout)
                    : viewAdapter.getEmptyItem(null, itemsLayout);
            if (sample != null) {
                int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                sample.measure(spec, spec);
                height = sample.getMeasuredHeight();
            }
        }
        if (height <= 0) {
            height = (int) (DEF_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
        }
        itemHeight = height;
        return itemHeight;
    }

    private boolean isValidItemIndex(int index) {
        // On a non-empty cyclic wheel every index is valid, because getItemView wraps it.
        return viewAdapter != null && viewAdapter.getItemsCount() > 0
                && (isCyclic || (index >= 0 && index < viewAdapter.getItemsCount()));
    }

    private View getItemView(int index) {
        View view = null;
        int count = viewAdapter.getItemsCount();
        if (count > 0 && isCyclic) {
            // The double modulo maps negative indices too. With 12 items, -2 gives 10.
            index = ((index % count) + count) % count;
        }
        // Indices past the ends of a non-cyclic wheel get the empty item. A null view is replaced
        // by a blank View so the spacing is kept.
        if (isValidItemIndex(index)) {
            view = viewAdapter.getItem(index, null, itemsLayout);
        } else {
            view = viewAdapter.getEmptyItem(null, itemsLayout);
        }
        if (view == null) {
            view = new View(getContext());
        }
        return view;
    }

    /**
     * 生成当前项上下各 (可见数/2 + 1) 个条目, 多出的一个用于滚动中露出的部分
     */
    private void buildItems(int width) {
        // With 5 visible items and current 7, children 4..10 are built. The extra item on each
        // side fills the gap that appears while the offset is non-zero.
        int half = visibleItems / 2 + 1;
        int first = currentItem - half;
        // Skips the rebuild when neither the data, the window of items nor the width has changed.
        if (!itemsDirty && first == firstItem && width == builtWidth) {
            return;
        }
        itemsLayout.removeAllViews();
        int height = getItemHeight();
        if (viewAdapter != null) {
            for (int i = first; i <= currentItem + half; i++) {
                View view = getItemView(i);
                // A view that already has a parent would make addView throw, so it is detached
                // first.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                itemsLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            }
        }
        firstItem = first;
        builtWidth = width;
        itemsDirty = false;
        // itemsLayout is not a child of this view, so it is measured and laid out by hand: the
        // given width is exact and the height is the sum of the item heights.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, itemsLayout.getMeasuredWidth(), itemsLayout.getMeasuredHeight());
    }

    // ------------------------------------------------------------------ 测量与绘制

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int width;
        // For a non-exact width, the items are built at width 0 to find the widest natural width.
        // The items are then marked dirty so onDraw rebuilds them at the real width.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            int contentWidth = 0;
            if (viewAdapter != null) {
                itemsDirty = true;
                buildItems(0);
                int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                itemsLayout.measure(spec, spec);
                contentWidth = itemsLayout.getMeasuredWidth();
                itemsDirty = true;
            }
            width = contentWidth + getPaddingLeft() + getPaddingRight();
            width = Math.max(width, getSuggestedMinimumWidth());
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }

        // With a 120 px item height and 5 visible items, the height is 600 px plus padding.
        int height = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        height = Math.max(height, getSuggestedMinimumHeight());
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            // New bounds can change the content width, so the items are rebuilt at the next draw.
            itemsDirty = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getItemHeight();
        // A 600 px tall view with 120 px items gives a centerTop of 240.
        int centerTop = (getHeight() - height) / 2;
        if (viewAdapter != null && viewAdapter.getItemsCount() > 0) {
            buildItems(contentWidth);
            // Places child (currentItem - firstItem), which is half, at centerTop, shifted by the
            // offset. With half 3 and height 120: 240 + offset - 360.
            int top = centerTop + scrollingOffset - (currentItem - firstItem) * height;
            int save = canvas.save();
            canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                    getHeight() - getPaddingBottom());
            canvas.translate(getPaddingLeft(), top);
            itemsLayout.draw(canvas);
            canvas.restoreToCount(save);
        }
        // 当前项上下的分隔线
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + height, getWidth(), centerTop + height, linePaint);
        // 上下渐隐
        int shadowHeight = (int) (1.5 * height);
        // The shadows are 1.5 items tall, 180 px for 120 px items, and are drawn over the items.
        topShadow.setBounds(0, 0, getWidth(), shadowHeight);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, getHeight() - shadowHeight, getWidth(), getHeight());
        bottomShadow.draw(canvas);
    }

    // ------------------------------------------------------------------ 触摸与滚动

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events are consumed but ignored when the view is disabled or has no adapter.
        if (!isEnabled() || viewAdapter == null) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchedY = event.getY();
                downY = event.getY();
                // Each gesture starts as a tap. It becomes a drag once the finger moves more than
                // touchSlop from downY.
                isTap = true;
                // Touching stops any animation, so the finger takes over at the current offset.
                stopScrolling();
                // Keeps the parent from intercepting the vertical movement for the rest of the
                // gesture.
                requestParentDisallowIntercept(true);
                break;
            case MotionEvent.ACTION_MOVE:
                requestParentDisallowIntercept(true);
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    isTap = false;
                }
                // lastTouchedY advances only when a move is applied, so movement made while still
                // a tap is carried into the first drag step.
                int distanceY = (int) (event.getY() - lastTouchedY);
                if (distanceY != 0 && !isTap) {
                    startScrolling();
                    doScroll(distanceY);
                    lastTouchedY = event.getY();
                }
                break;
            default:
                break;
        }

        // The detector sees every event. If it handled the release as a fling, the fling animation
        // takes over. Otherwise a tap selects an item and a drag snaps into place.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            if (isTap && !isScrollingPerformed) {
                // The tap's distance from the center is rounded to whole items. With 600 px height
                // and 120 px items, a tap at 500 gives (200 + 60) / 120 = 2, and a tap at 320
                // gives 80 / 120 = 0, which does nothing.
                int distance = (int) event.getY() - getHeight() / 2;
                if (distance > 0) {
                    distance += getItemHeight() / 2;
                } else {
                    distance -= getItemHeight() / 2;
                }
                int items = distance / getItemHeight();
                if (items != 0 && isValidItemIndex(currentItem + items)) {
                    setCurrentItem(currentItem + items, true);
                }
            } else {
                justify();
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // The parent may intercept again once the gesture ends.
            requestParentDisallowIntercept(false);
        }
        return true;
    }

    private void requestParentDisallowIntercept(boolean disallow) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    /**
     * 把条目移动 delta 像素; 越过半个条目就换当前项
     */
    private void doScroll(int delta) {
        int height = getItemHeight();
        int itemCount = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (height <= 0 || itemCount == 0) {
            return;
        }
        scrollingOffset += delta;

        // The division truncates toward zero. With 120 px items, an offset of 250 gives count 2
        // and remainder 10, which is within half an item, so the center moves back 2. An offset of
        // 190 leaves 70, which is more than half, so it moves one further.
        int count = scrollingOffset / height;
        int pos = currentItem - count;
        int fixPos = scrollingOffset % height;
        if (Math.abs(fixPos) <= height / 2) {
            fixPos = 0;
        }
        if (isCyclic) {
            if (fixPos > 0) {
                pos--;
                count++;
            } else if (fixPos < 0) {
                pos++;
                count--;
            }
            // A cyclic position wraps into 0..itemCount-1.
            while (pos < 0) {
                pos += itemCount;
            }
            pos %= itemCount;
        } else {
            // At the ends the position is clamped, and count is set to the number of items
            // actually passed, so the offset is reduced by exactly that much.
            if (pos < 0) {
                count = currentItem;
                pos = 0;
            } else if (pos >= itemCount) {
                count = currentItem - itemCount + 1;
                pos = itemCount - 1;
            } else if (pos > 0 && fixPos > 0) {
                pos--;
                count++;
            } else if (pos < itemCount - 1 && fixPos < 0) {
                pos++;
                count--;
            }
        }

        // The offset is saved because setCurrentItem without animation zeroes scrollingOffset.
        int offset = scrollingOffset;
        if (pos != currentItem) {
            setCurrentItem(pos, false);
        } else {
            invalidate();
        }

        // What remains after the passed items. Offset 190 with count 2 leaves -50, so the new
        // current item sits 50 px above its resting place.
        scrollingOffset = offset - count * height;
        if (!isCyclic) {
            // 到了两端不再越界
            int maxOffset = height / 2 + height;
            if (currentItem == 0 && scrollingOffset > maxOffset) {
                scrollingOffset = maxOffset;
            } else if (currentItem == itemCount - 1 && scrollingOffset < -maxOffset) {
                scrollingOffset = -maxOffset;
            }
        }
        // A positive offset above the view height is folded into the range from the view height up
        // to twice the view height.
        if (scrollingOffset > getHeight() && getHeight() > 0) {
            scrollingOffset = scrollingOffset % getHeight() + getHeight();
        }
    }

    /**
     * 滚动 itemsToScroll 个条目
     */
    public void scroll(int itemsToScroll, int time) {
        // The current offset is subtracted so the animation ends aligned on the target. For 2
        // items of 120 px with offset 30, the distance is 210.
        int distance = itemsToScroll * getItemHeight() - scrollingOffset;
        stopScrolling();
        lastScrollY = 0;
        // A time of 0 means the default duration.
        scroller.startScroll(0, 0, 0, distance, time != 0 ? time : SCROLLING_DURATION);
        setNextMessage(MESSAGE_SCROLL);
        // Marks a scroll in progress, so the next release is treated as a drag end rather than a
        // tap.
        startScrolling();
    }

    /**
     * 停在最近的条目上
     */
    private void justify() {
        // Animates the scroller over exactly the offset. The frames reduce scrollingOffset to
        // zero, so an offset of 40 is removed in steps totaling -40.
        if (Math.abs(scrollingOffset) > MIN_DELTA_FOR_SCROLLING) {
            lastScrollY = 0;
            scroller.startScroll(0, 0, 0, scrollingOffset, SCROLLING_DURATION);
            setNextMessage(MESSAGE_JUSTIFY);
        } else {
            finishScrolling();
        }
    }

    private void setNextMessage(int message) {
        // Clears any pending frame so only one animation chain runs.
        animationHandler.removeMessages(MESSAGE_SCROLL);
        animationHandler.removeMessages(MESSAGE_JUSTIFY);
        animationHandler.sendEmptyMessage(message);
    }

    /**
     * The animation ends without running justify or finishScrolling.
     */
    private void stopScrolling() {
        scroller.forceFinished(true);
        animationHandler.removeMessages(MESSAGE_SCROLL);
        animationHandler.removeMessages(MESSAGE_JUSTIFY);
    }

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
        }
    }

    private void finishScrolling() {
        isScrollingPerformed = false;
        // Redraws at rest with rebuilt items.
        invalidateWheel(false);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes pending frames so the handler does not keep stepping a detached view.
        stopScrolling();
        super.onDetachedFromWindow();
    }
}
