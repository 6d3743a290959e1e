/*
 * Lists the H5 games the user has played, in a paged RecyclerView. Swipe-to-refresh and the
 * adapter's load-more hook both end in updateViews, which sets page before asking the injected
 * presenter for data. refreshList then replaces the list when page is 1 and appends otherwise, so
 * page must already be set when the results arrive. Tapping a row opens that game's detail page.
 */
package com.raldanor.mvp.module.game;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.module.base.BaseFragment;
import com.raldanor.mvp.module.game.adapter.MyH5Adapter;
import com.raldanor.mvp.module.game.components.DaggerMyH5Component;
import com.raldanor.mvp.module.game.module.MyH5Module;
import com.raldanor.mvp.module.game.presenter.MyH5Presenter;
import com.raldanor.mvp.widget.loadmore.NullLoadEndCustomLoadMoreView;
import com.yx19196.yllive.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 我的游戏：玩过的H5游戏
 */
public class MyH5Fragment extends BaseFragment<MyH5Presenter> implements SwipeRefreshLayout.OnRefreshListener {
    @Inject
    MyH5Adapter myH5Adapter;

    @BindView(R.id.listview_game)
    RecyclerView mRecyclerView;

    private NullLoadEndCustomLoadMoreView customLoadMoreView;
    /**
     * Page number of the request in flight. It is reset to 1 on refresh, raised by one on
     * load-more, and stepped back by one before a retry.
     */
    private int page = 1;

    public int getPage() {
        return page;
    }

    /**
     * Never returns null. When the adapter or its data is missing, it returns a new empty list
     * that is not connected to the adapter.
     */
    public List<GameInfo> getDatas() {
        return myH5Adapter != null && myH5Adapter.getData() != null ? myH5Adapter.getData() : new ArrayList<GameInfo>();
    }

    public MyH5Adapter getMyH5Adapter() {
        return myH5Adapter;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_my_h5;
    }

    @Override
    protected void initInjector() {
        // Builds the screen's component on top of the application component, and injects the
        // presenter and adapter into this fragment.
        DaggerMyH5Component.builder()
                .applicationComponent(getAppComponent())
                .myH5Module(new MyH5Module(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        mSwipeRefresh.setOnRefreshListener(this);
        customLoadMoreView = new NullLoadEndCustomLoadMoreView();
        // Passes the skin and channel flags to the adapter before it is attached to the list.
        myH5Adapter.setNewSkin(isNewSkin, isChannel);
        myH5Adapter.setLoadMoreView(customLoadMoreView);
        myH5Adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: if loading page 3 failed, loadMoreRetry drops page to 2, and
                // updateViews raises it back to 3, so the same page is requested again.
                if (customLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {  // 上次加载失败则重试
                    loadMoreRetry();
                } else {
                    loadMore();
                }
            }
        });
        mRecyclerView.setAdapter(myH5Adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        myH5Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores clicks on positions past the end of the data, such as a stale position
                // after the list was replaced.
                if (getDatas().size() <= position) {
                    return;
                }
                GameDetailActivity.launchGameDetailActivity(getActivity(), getDatas().get(position).getGame_id(), getDatas().get(position).getGame_name(), "h5");
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        mSwipeRefresh.setVisibility(View.VISIBLE);
        hideLoading();
        // Refresh shows the spinner and restarts at page 1. Load-more hides the spinner and asks
        // for the next page.
        if (isRefresh) {//刷新
            mSwipeRefresh.setRefreshing(true);
            page = 1;
            mPresenter.getData(true);
        } else {//加载更多
            mSwipeRefresh.setRefreshing(false);
            page = page + 1;
            mPresenter.getMoreData();
        }
    }

    /**
     * Page 1 replaces the adapter's data, and any later page is appended. Results that arrive
     * after page has changed go by the new value.
     */
    public void refreshList(List<GameInfo> data) {
        if (page == 1) {
            myH5Adapter.setNewData(data);
        } else {
            myH5Adapter.addData(data);
        }
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off before the refresh starts.
        myH5Adapter.setEnableLoadMore(false);
        updateViews(true);
    }

    private void loadMore() {
        mSwipeRefresh.setRefreshing(false);
        updateViews(false);
    }

    /**
     * Steps page back so that the increment in updateViews lands on the page that failed.
     */
    private void loadMoreRetry() {
        page = page - 1;
        updateViews(false);
    }

    @Override
    public void onDestroy() {
        // Drops the presenter's RxBus subscriptions before the base teardown runs.
        mPresenter.unregisterRxBus();
        super.onDestroy();
    }
}
