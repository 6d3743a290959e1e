/*
 * Stand-in for com.handmark.pulltorefresh.library.PullToRefreshBase (chrisbanes/Android-PullToRefresh):
 * a vertical LinearLayout holding a header loading row, the refreshable view and a footer loading row.
 * Dragging down while the view is scrolled to its top (or up while at its bottom), as the Mode allows,
 * pulls the header (footer) into view; released past its height it shows the refreshing label and calls
 * the OnRefreshListener until onRefreshComplete() hides it again.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    private static final float FRICTION = 2.0f;

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

        boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH || this == MANUAL_REFRESH_ONLY;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final LoadingLayout mHeaderLayout;
    private final LoadingLayout mFooterLayout;
    private final int mTouchSlop;
    private final int mRefreshHeight;

    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> mOnRefreshListener;

    private boolean mIsBeingDragged;
    private boolean mRefreshing;
    private LoadingLayout mPulled;
    private float mInitialY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The release threshold is a fixed 60dp here, whereas the library compares the pull with
        // the size of the header or footer itself; with FRICTION 2 on a density-1 screen, a finger
        // moved 130px gives 65px, which is ready to release.
        mRefreshHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics());

        mHeaderLayout = new LoadingLayout(context);
        mRefreshableView = createRefreshableView(context, attrs);
        mFooterLayout = new LoadingLayout(context);
        addView(mHeaderLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addView(mRefreshableView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mFooterLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    /** Makes the view that scrolls and gets refreshed (a ListView, ...). */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the refreshable view is scrolled to its very top. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the refreshable view is scrolled to its very bottom. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        if (mode != mMode) {
            mMode = mode;
            if (!mRefreshing) {
                reset();
            }
        }
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
    }

    /**
     * Labels go to the header and footer whatever the mode, whereas the library's proxy leaves out
     * a layout that the current Mode does not show.
     */
    public final ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence label) {
                if (includeStart) {
                    mHeaderLayout.setPullLabel(label);
                }
                if (includeEnd) {
                    mFooterLayout.setPullLabel(label);
                }
            }

            @Override
            public void setRefreshingLabel(CharSequence label) {
                if (includeStart) {
                    mHeaderLayout.setRefreshingLabel(label);
                }
                if (includeEnd) {
                    mFooterLayout.setRefreshingLabel(label);
                }
            }

            @Override
            public void setReleaseLabel(CharSequence label) {
                if (includeStart) {
                    mHeaderLayout.setReleaseLabel(label);
                }
                if (includeEnd) {
                    mFooterLayout.setReleaseLabel(label);
                }
            }
        };
    }

    /** Whether the header (pull from the top) is on screen: pulled or refreshing. */
    public boolean isHeaderShown() {
        return mHeaderLayout.getHeight() > 0 || mHeaderLayout.getLayoutParams().height > 0;
    }

    /** Whether the footer (pull from the bottom) is on screen: pulled or refreshing. */
    public boolean isFooterShown() {
        return mFooterLayout.getHeight() > 0 || mFooterLayout.getLayoutParams().height > 0;
    }

    /**
     * This resets the pull even when no refresh is running, while the library's onRefreshComplete
     * does nothing unless it is refreshing.
     */
    public final void onRefreshComplete() {
        if (mRefreshing) {
            mRefreshing = false;
        }
        reset();
    }

    private void reset() {
        mIsBeingDragged = false;
        mPulled = null;
        // The layouts drop to zero height at once, whereas the library scrolls them back with an
        // animation.
        mHeaderLayout.show(0, false);
        mFooterLayout.show(0, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mRefreshing || mMode == Mode.DISABLED || mMode == Mode.MANUAL_REFRESH_ONLY) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mInitialY;
                if (dy > mTouchSlop && mMode.showHeaderLoadingLayout() && isReadyForPullStart()) {
                    mPulled = mHeaderLayout;
                    mIsBeingDragged = true;
                } else if (-dy > mTouchSlop && mMode.showFooterLoadingLayout() && isReadyForPullEnd()) {
                    mPulled = mFooterLayout;
                    mIsBeingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
            default:
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mIsBeingDragged || mPulled == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int distance = (int) (Math.abs(event.getY() - mInitialY) / FRICTION);
                mPulled.show(distance, distance >= mRefreshHeight);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                int pulled = (int) (Math.abs(event.getY() - mInitialY) / FRICTION);
                if (event.getActionMasked() == MotionEvent.ACTION_UP && pulled >= mRefreshHeight) {
                    // This refreshes even when no listener is set, whereas the library resets
                    // instead of entering the refreshing state.
                    mRefreshing = true;
                    mPulled.showRefreshing(mRefreshHeight);
                    if (mOnRefreshListener != null) {
                        mOnRefreshListener.onRefresh(this);
                    }
                } else {
                    reset();
                }
                return true;
            default:
                return true;
        }
    }

    /** A header or footer row: a spinner and a label, as tall as it is pulled. */
    private static final class LoadingLayout extends LinearLayout {

        private final ProgressBar mProgress;
        private final TextView mText;
        private CharSequence mPullLabel = "Pull to refresh...";
        private CharSequence mReleaseLabel = "Release to refresh...";
        private CharSequence mRefreshingLabel = "Loading...";

        LoadingLayout(Context context) {
            super(context);
            setOrientation(LinearLayout.HORIZONTAL);
            setGravity(Gravity.CENTER);
            mProgress = new ProgressBar(context);
            mProgress.setIndeterminate(true);
            mProgress.setVisibility(View.GONE);
            mText = new TextView(context);
            mText.setText(mPullLabel);
            addView(mProgress, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            addView(mText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        void setPullLabel(CharSequence label) {
            mPullLabel = label;
        }

        void setReleaseLabel(CharSequence label) {
            mReleaseLabel = label;
        }

        void setRefreshingLabel(CharSequence label) {
            mRefreshingLabel = label;
        }

        void show(int height, boolean readyToRelease) {
            mProgress.setVisibility(View.GONE);
            mText.setText(readyToRelease ? mReleaseLabel : mPullLabel);
            setHeight(height);
        }

        void showRefreshing(int height) {
            mProgress.setVisibility(View.VISIBLE);
            mText.setText(mRefreshingLabel);
            setHeight(height);
        }

        private void setHeight(int height) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp != null && lp.height != height) {
                lp.height = height;
                setLayoutParams(lp);
            }
        }
    }
}
