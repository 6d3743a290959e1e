/*
 * A vertical LinearLayout that stacks a RecyclerView over a loading footer and turns a scroll to
 * the end of the list into a load-more request. A scroll listener remembers whether the last
 * movement went toward the end. When scrolling stops with the last item visible, requestLoadMore
 * shows the footer and calls the callback. It skips this while a load is flagged or the paired
 * SwipeRefreshLayout is refreshing, and it toasts instead once the end is flagged. The loading and
 * end flags change only through setLoadingNow and setLoadEnd.
 */
package com.raldanor.mvp.module.gift.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.raldanor.mvp.utils.ScreenUtil;
import com.raldanor.mvp.widget.recycleview.DividerItemDecoration;
import com.yx19196.yllive.R;

/**
 * 带上拉加载的列表：滑到底部时显示加载中的底栏，并回调 {@link RecyclerViewActionCallback#loadMore()}
 */
public class LeruRecyclerView extends LinearLayout {

    public static final String VERTICAL_DEFAULT = "vertical_default";
    public static final String VERTICAL_5DP = "vertical_5DP";

    private RecyclerView mRecyclerView;
    private TextView mFootView;
    private LinearLayoutManager mLayoutManager;
    private SwipeRefreshLayout mSwipeRefresh;
    private RecyclerViewActionCallback mActionCallback;

    private boolean mLoadingNow = false;
    private boolean mLoadEnd = false;

    public LeruRecyclerView(Context context) {
        this(context, null);
    }

    public LeruRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);

        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // A height of 0 with weight 1 makes the list take all the space left above the footer,
        // whose height wraps its text.
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        mFootView = new TextView(context);
        mFootView.setGravity(Gravity.CENTER);
        mFootView.setText("正在加载...");
        mFootView.setTextColor(getResources().getColor(R.color.gray_999999));
        int padding = ScreenUtil.dip2px(context, 10);
        mFootView.setPadding(0, padding, 0, padding);
        // The footer stays hidden until requestLoadMore shows it.
        mFootView.setVisibility(GONE);
        addView(mFootView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Per-listener direction flag: true after movement toward the end (dy > 0), false
            // after movement back, and unchanged when dy is 0.
            private boolean upScroll = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    upScroll = true;
                } else if (dy < 0) {
                    upScroll = false;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The check runs only when scrolling settles to idle, not on every frame.
                // Resetting upScroll means a later idle event without new scrolling toward the end
                // will not request again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && upScroll && isLastItemVisible()) {
                    upScroll = false;
                    requestLoadMore();
                }
            }
        });
    }

    private boolean isLastItemVisible() {
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        // The 0-based last visible position is compared with the count. With 20 items, position 19
        // gives 19 + 1 >= 20, so the end is visible. An empty or missing adapter never counts as
        // being at the end.
        return adapter != null && adapter.getItemCount() > 0
                && mLayoutManager.findLastVisibleItemPosition() + 1 >= adapter.getItemCount();
    }

    /**
     * 到底时请求下一页；正在加载、正在刷新或已无更多时不请求
     */
    public void requestLoadMore() {
        // A refresh in progress blocks paging so the two loads do not overlap. The swipe layout is
        // checked only when setAdapter was given one.
        if (mLoadingNow || (mSwipeRefresh != null && mSwipeRefresh.isRefreshing())) {
            return;
        }
        // Once the end is flagged, each further request hides the footer and shows a toast instead
        // of calling back.
        if (mLoadEnd) {
            hideFlootView();
            Toast.makeText(getContext(), "别拉了，到底了！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Without a callback nothing happens, and the footer is not shown either.
        if (mActionCallback != null) {
            mFootView.setVisibility(VISIBLE);
            mActionCallback.loadMore();
        }
    }

    /**
     * swipeRefresh may be null; requestLoadMore then ignores the refresh state.
     */
    public void setAdapter(RecyclerView.Adapter adapter, SwipeRefreshLayout swipeRefresh) {
        mSwipeRefresh = swipeRefresh;
        mRecyclerView.setAdapter(adapter);
    }

    public void setItemDecorationVerticalDefault(String type) {
        // Any type other than VERTICAL_5DP, including null and VERTICAL_DEFAULT, adds the drawable
        // divider. Each call adds another decoration and keeps the earlier ones.
        if (VERTICAL_5DP.equals(type)) {
            final int space = ScreenUtil.dip2px(getContext(), 5);
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Adds 5dp below every item and nothing on the other sides.
                    outRect.set(0, 0, 0, space);
                }
            });
        } else {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), 1);
            dividerItemDecoration.setDivider(R.drawable.background_divider);
            mRecyclerView.addItemDecoration(dividerItemDecoration);
        }
    }

    public void setmActionCallback(RecyclerViewActionCallback actionCallback) {
        mActionCallback = actionCallback;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public boolean isLoadingNow() {
        return mLoadingNow;
    }

    /**
     * Only this setter changes the flag; while it is true, requestLoadMore returns at once.
     */
    public void setLoadingNow(boolean loadingNow) {
        mLoadingNow = loadingNow;
    }

    /**
     * While this is true, requests show a toast instead of loading, until it is set back to false.
     */
    public void setLoadEnd(boolean loadEnd) {
        mLoadEnd = loadEnd;
    }

    public void hideFlootView() {
        mFootView.setVisibility(GONE);
    }

    public interface RecyclerViewActionCallback {
        void loadMore();
    }
}
