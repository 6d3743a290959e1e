/*
 * Shows game messages as a paged RecyclerView. initViews requests page 1 from the injected
 * presenter, and the scroll listener asks for the next page when the list stops on its last item
 * after a downward scroll. The presenter reports back through updateData, showNetError,
 * showNoData, loadingNow and loadActionBack. Those callbacks share mPageNum, mLoadEnd and
 * loadingNow with the scroll and refresh paths. mPresenter must already be injected by
 * initInjector when initViews runs, since initViews calls it.
 */
package com.raldanor.mvp.module.mine.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.raldanor.mvp.module.base.BaseFragment;
import com.raldanor.mvp.module.mine.adapter.MyMessageGameAdapter;
import com.raldanor.mvp.module.mine.dagger.component.DaggerMyMessageGameComponent;
import com.raldanor.mvp.module.mine.dagger.module.MyMessageGameModule;
import com.raldanor.mvp.module.mine.presenter.MyMessageGamePresenter;
import com.raldanor.mvp.module.mine.table.MessageBean;
import com.raldanor.mvp.module.mine.view.MyMessageGameView;
import com.yx19196.yllive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息：游戏消息 (点击由 MyMessageGameAdapter 标为已读并打开)
 */
public class MyMessageGameFragment extends BaseFragment<MyMessageGamePresenter> implements MyMessageGameView<List<MessageBean>> {
    @BindView(R.id.rv_game_message_list)
    RecyclerView mRecyclerView;

    MyMessageGameAdapter mAdapter;
    List<MessageBean> mData;
    LinearLayoutManager mLayoutManager;
    /**
     * True while the presenter reports a request in flight. It is set only through loadingNow and
     * cleared by loadActionBack, and it blocks both paging and refresh.
     */
    private boolean loadingNow = false;
    /**
     * mPageNum is the most recently requested page, starting at 1. A page with fewer than
     * mPageSize items marks the end of the list.
     */
    int mPageNum = 1, mPageSize = 10;
    /**
     * Set when a short or empty later page arrives. Only refreshData clears it.
     */
    boolean mLoadEnd = false;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_mymessage_game;
    }

    @Override
    protected void initInjector() {
        DaggerMyMessageGameComponent.builder()
                .applicationComponent(getAppComponent())
                .myMessageGameModule(new MyMessageGameModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        mData = new ArrayList<>();
        mAdapter = new MyMessageGameAdapter(getActivity(), mPresenter);
        // Gives the adapter the still-empty list before the first page arrives.
        mAdapter.notifyDataSetChanged(mData);
        mLayoutManager = new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        // Requests the first page at once. Later pages come only from the scroll listener.
        mPresenter.loadData(mPageNum, mPageSize);
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        // upScroll records whether the last movement had a positive dy. lastVisibleItem is
        // refreshed on every scroll event.
        private boolean upScroll = false;
        private int lastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            // A zero dy leaves the previous direction unchanged.
            if (dy < 0) {
                upScroll = false;
            } else if (dy > 0) {
                upScroll = true;
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Requests the next page only when all of these hold: no load is running, the list is
            // at rest, the last visible position is the final adapter item, the last movement was
            // downward, and no swipe refresh is active. For example, with 10 items,
            // lastVisibleItem 9 gives 9 + 1 == 10.
            if (!loadingNow && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount()
                    && upScroll && !mSwipeRefresh.isRefreshing()) {
                if (!mLoadEnd) {
                    // The page number moves forward before the request. showNetError and
                    // showNoData step it back if that page fails or comes back empty.
                    mPageNum++;
                    mPresenter.loadData(mPageNum, mPageSize);
                } else {
                    // Once mLoadEnd is set, reaching the bottom only shows a short toast and no
                    // request is made.
                    Toast.makeText(getActivity(), "别拉了，到底了！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @Override
    protected void updateViews(boolean isRefresh) {
        // Only refresh calls reload. A non-refresh call changes nothing here.
        if (isRefresh) {
            refreshData();
        }
    }

    /**
     * 重新加载第一页
     */
    public void refreshData() {
        // Refresh is skipped while a load is running or before mPresenter is injected. In that
        // case the swipe spinner is stopped so it does not stay spinning.
        if (!loadingNow && mPresenter != null) {
            mPageNum = 1;
            mLoadEnd = false;
            mPresenter.loadData(mPageNum, mPageSize);
        } else if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Retry always reloads from page 1 rather than repeating the page that failed.
        refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unregisterRxBus();
    }

    @Override
    public void updateData(List<MessageBean> list) {
        super.hideLoading();
        mRecyclerView.setVisibility(View.VISIBLE);
        // Page 1, from the first load or a refresh, replaces the list and stops the spinner. Later
        // pages are appended.
        if (mPageNum == 1) {
            mData.clear();
            mSwipeRefresh.setRefreshing(false);
        }
        mData.addAll(list);
        mAdapter.notifyDataSetChanged(mData);
        // A short page ends paging. For example, 7 items with mPageSize 10 sets mLoadEnd, while
        // exactly 10 leaves it false, so one more request can follow.
        if (list.size() < mPageSize) {
            mLoadEnd = true;
        }
    }

    // 3: network error, 4: no data
    @Override
    public void loadActionBack(int code, Object obj) {
        // Both codes clear loadingNow so that paging and refresh are unblocked. Only code 4 also
        // switches to the no-data state.
        if (code == 3) {
            loadingNow = false;
        } else if (code == 4) {
            loadingNow = false;
            showNoData();
        }
    }

    @Override
    public void loadingNow(boolean boo) {
        loadingNow = boo;
    }

    @Override
    public void showNetError() {
        // A failed later page keeps the list on screen and rolls mPageNum back, so the next scroll
        // retries it. For example, a failure on page 3 leaves mPageNum at 2. A failed first page
        // hides the list and shows the base error view.
        if (mPageNum > 1) {
            super.hideLoading();
            mPageNum--;
        } else {
            super.showNetError();
            mRecyclerView.setVisibility(View.GONE);
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showNoData() {
        // An empty later page rolls mPageNum back and stops further paging. An empty first page
        // hides the list and shows the base empty view.
        if (mPageNum > 1) {
            super.hideLoading();
            mPageNum--;
            mLoadEnd = true;
        } else {
            super.showNoData();
            mRecyclerView.setVisibility(View.GONE);
            mSwipeRefresh.setRefreshing(false);
        }
    }
}
