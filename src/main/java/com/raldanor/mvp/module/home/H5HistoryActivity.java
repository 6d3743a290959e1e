/*
 * Shows the user's history of played H5 games as a paged RecyclerView list with pull-to-refresh
 * and load-more. A refresh sets page to 1 and calls the presenter's getData(true). Load-more
 * increments page and calls getMoreData. The presenter can read the current page through getPage
 * and returns rows through refreshList, which replaces the list on page 1 and appends on later
 * pages. initViews dereferences the injected adapter, so initInjector must have run before it.
 */
package com.raldanor.mvp.module.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.game.H5PlayActivity;
import com.raldanor.mvp.module.home.adapter.H5HistoryAdapter;
import com.raldanor.mvp.module.home.component.DaggerH5HistoryComponent;
import com.raldanor.mvp.module.home.module.H5HistoryModule;
import com.raldanor.mvp.module.home.presenter.H5HistoryPresenter;
import com.raldanor.mvp.widget.loadmore.NullLoadEndCustomLoadMoreView;
import com.yx19196.yllive.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class H5HistoryActivity extends BaseSwipeBackHelperActivity<H5HistoryPresenter> implements SwipeRefreshLayout.OnRefreshListener {
    @Inject
    H5HistoryAdapter h5HistoryAdapter;

    @BindView(R.id.listview_game)
    RecyclerView mRecyclerView;
    private NullLoadEndCustomLoadMoreView customLoadMoreView;
    /**
     * One-based page counter that is shared with the presenter through getPage. updateViews and
     * loadMoreRetry are the only code that changes it.
     */
    private int page = 1;

    public int getPage() {
        return page;
    }

    /**
     * Never returns null: when the adapter or its data is missing, it returns a fresh empty list,
     * so callers can call size() directly.
     */
    public List<GameInfo> getDatas() {
        return h5HistoryAdapter != null && h5HistoryAdapter.getData() != null ? h5HistoryAdapter.getData() : new ArrayList<GameInfo>();
    }

    public H5HistoryAdapter getH5HistoryAdapter() {
        return h5HistoryAdapter;
    }

    /**
     * The empty Bundle is attached so the Intent carries an extras object even though no keys are
     * set.
     */
    public static void launchH5HistoryActivity(Context activity) {
        Intent i = new Intent(activity, H5HistoryActivity.class);
        Bundle bd = new Bundle();
        i.putExtras(bd);
        // A non-Activity context has no task to start into, so it needs FLAG_ACTIVITY_NEW_TASK. A
        // swipe-back activity starts the screen through its helper and returns before the slide
        // animation; any other Activity starts it directly and then applies the slide-in
        // transition.
        if (!(activity instanceof Activity)) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  // System.startActivity outside activity must add new Root Task
        } else {
            if (activity instanceof BaseSwipeBackHelperActivity) {
                ((BaseSwipeBackHelperActivity) activity).mSwipeBackHelper.forward(i);
                return;  // For BaseSwipeBack Activity, Specific forward
            }
        }
        activity.startActivity(i);
        if (activity instanceof Activity) {    // if instance Activity add animation
            ((Activity) activity).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
        }

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_game_list;
    }

    @Override
    protected void initInjector() {
        DaggerH5HistoryComponent.builder().applicationComponent(getAppComponent()).h5HistoryModule(new H5HistoryModule(this)).build().inject(this);
    }

    @Override
    protected void initViews() {
        mImgBack.setVisibility(View.VISIBLE);
        setTitleText("玩过游戏");
        mTvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the title scrolls back to the top, but only when the list has rows.
                if (getDatas() == null || getDatas().size() == 0) {
                } else {
                    mRecyclerView.smoothScrollToPosition(0);
                }
            }
        });

        mSwipeRefresh.setOnRefreshListener(this);
        customLoadMoreView = new NullLoadEndCustomLoadMoreView();
        h5HistoryAdapter.setNewSkin(isNewSkin, isChannel);
        h5HistoryAdapter.setLoadMoreView(customLoadMoreView);
        h5HistoryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // The retry path keeps the page number that failed instead of advancing past it.
                if (customLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {  // 上次加载失败则重试
                    loadMoreRetry();
                } else
                    loadMore();
            }

        });
        mRecyclerView.setAdapter(h5HistoryAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        h5HistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a click whose position is beyond the current data, so get(position)
                // cannot go out of range.
                if (getDatas() == null || getDatas().size() <= position) return;

                H5PlayActivity.launchH5PlayActivity(H5HistoryActivity.this, getDatas().get(position).getGame_link(), getDatas().get(position).getGame_id());
            }
        });
    }

    @OnClick(R.id.img_back)
    protected void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.img_back:
                super.onChildBackPressed();
                break;
        }
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        mSwipeRefresh.setVisibility(View.VISIBLE);
        hideLoading();
        // The page field must be set before the presenter call, because the presenter reads it
        // through getPage.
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

    public void refreshList(List<GameInfo> data) {
        // The page number decides replace or append. After a refresh, page 1 replaces the rows.
        // After one load-more, page 2 is appended to them.
        if (page == 1 || getDatas() == null)
            h5HistoryAdapter.setNewData(data);
        else h5HistoryAdapter.addData(data);
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off before the refresh, so scrolling to the bottom cannot start a
        // page request while page 1 is reloading.
        h5HistoryAdapter.setEnableLoadMore(false);
        updateViews(true);
    }

    private void loadMore() {
        mSwipeRefresh.setRefreshing(false);
        updateViews(false);
    }

    private void loadMoreRetry() {
        // Undoes the increment that updateViews(false) is about to apply. For example, if page 3
        // failed, page goes 3 to 2, then back to 3, so page 3 is requested again.
        page = page - 1;
        updateViews(false);
    }


}
