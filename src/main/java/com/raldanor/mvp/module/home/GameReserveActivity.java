/*
 * Shows a paged list of GameInfo entries with pull-to-refresh and load-more, and opens the game
 * detail screen for a tapped row. initInjector supplies the presenter and adapter, and initViews
 * then wires the title, refresh, load-more and item listeners onto them. Refresh, load-more and
 * retry all funnel into updateViews, which adjusts the shared page counter before asking the
 * presenter for data. refreshList reads that same counter to choose between replacing and
 * appending rows.
 */
package com.raldanor.mvp.module.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.raldanor.mvp.module.game.GameDetailActivity;
import com.raldanor.mvp.module.home.adapter.GameReserveAdapter;
import com.raldanor.mvp.module.home.component.DaggerGameReserveComponent;
import com.raldanor.mvp.module.home.module.GameReserveModule;
import com.raldanor.mvp.module.home.presenter.GameReservePresenter;
import com.raldanor.mvp.widget.loadmore.NullLoadEndCustomLoadMoreView;
import com.yx19196.yllive.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GameReserveActivity extends BaseSwipeBackHelperActivity<GameReservePresenter> implements SwipeRefreshLayout.OnRefreshListener {

    @Inject
    GameReserveAdapter gameReserveAdapter;

    /**
     * Page counter starting at 1: a refresh resets it, each load-more raises it before the
     * request, and a retry lowers it first so the same page is asked for again.
     */
    private int page = 1;

    public int getPage() {
        return page;
    }

    /**
     * Never returns null: an empty list stands in when the adapter or its data is absent, which
     * lets the listeners below call size() without a null check.
     */
    public List<GameInfo> getDatas() {
        if (gameReserveAdapter != null && gameReserveAdapter.getData() != null) {
            return gameReserveAdapter.getData();
        } else {
            return new ArrayList<>();
        }
    }
    public GameReserveAdapter getGameReserveAdapter() {
        return gameReserveAdapter;
    }

    @BindView(R.id.listview_game)
    RecyclerView mRecyclerView;

    private NullLoadEndCustomLoadMoreView customLoadMoreView;

    /**
     * 打开activity
     */
    public static void launchGameReserveActivity(Context context) {
        // A context that is not an Activity has no task to start into, hence
        // FLAG_ACTIVITY_NEW_TASK.
        final Intent intent = new Intent(context, GameReserveActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            // Swipe-back activities hand the intent to their helper and return early, so the slide
            // transition below is skipped for them.
            if (context instanceof BaseSwipeBackHelperActivity) {
                ((BaseSwipeBackHelperActivity) context).mSwipeBackHelper.forward(intent);
                return;
            }
        }
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_game_list;
    }

    @Override
    protected void initInjector() {
        // initViews dereferences gameReserveAdapter, so this injection has to have run before it.
        DaggerGameReserveComponent.builder()
                .applicationComponent(getAppComponent())
                .gameReserveModule(new GameReserveModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        mImgBack.setVisibility(View.VISIBLE);
        setTitleText("新游预约");
        mTvTitle.setOnClickListener(v -> {
            // Scrolls only when rows exist; an empty list leaves the title tap doing nothing.
            if (getDatas() != null && getDatas().size()!=0) {
                //点击标题，列表自动回到顶部
                mRecyclerView.smoothScrollToPosition(0);
            }
        });

        mSwipeRefresh.setOnRefreshListener(this);

        customLoadMoreView=new NullLoadEndCustomLoadMoreView();
        gameReserveAdapter.setLoadMoreView(customLoadMoreView);
        gameReserveAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // In the fail state the page was already advanced for the failed request, so the
                // retry path undoes that instead of moving on a further page.
                if (customLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                    loadMoreRetry();
                } else {
                    loadMore();
                }
            }
        });
        mRecyclerView.setAdapter(gameReserveAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        gameReserveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a position at or past the end of the current data.
                if(getDatas() != null && getDatas().size()>position){
                    GameDetailActivity.launchGameDetailActivity(GameReserveActivity.this, getDatas().get(position).getGame_id(),  getDatas().get(position).getGame_name(), "sy");
                }
            }
        });
    }

    /**
     * Calls super.onChildBackPressed() rather than this class's override, so unregisterRxBus runs
     * once, not twice.
     */
    @OnClick({R.id.img_back})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                mPresenter.unregisterRxBus();
                super.onChildBackPressed();
                break;
        }
    }

    @Override
    public void onChildBackPressed() {
        mPresenter.unregisterRxBus();
        super.onChildBackPressed();
    }

    /**
     * 更新Views
     */
    @Override
    protected void updateViews(boolean isRefresh) {
        //每次更新ui重置
        mSwipeRefresh.setVisibility(View.VISIBLE);
        // Every path clears the loading indicator and shows the refresh layout before branching.
        hideLoading();
        if (isRefresh) {
            mSwipeRefresh.setRefreshing(true);
            // Reset before the presenter call so getPage reports 1 and refreshList replaces the
            // rows instead of appending.
            page = 1;
            mPresenter.getData(true);
        } else {
            mSwipeRefresh.setRefreshing(false);
            // Advanced before getMoreData, so getPage already reports the page being requested.
            page++;
            mPresenter.getMoreData();
        }
    }

    /**
     * 刷新游戏列表
     */
    public void refreshList(List<GameInfo> data) {
        // getDatas never returns null, so the choice rests on page alone; with page 2 the rows are
        // appended, and after a refresh (page 1) they replace the list.
        if (this.page!=1&&getDatas() != null) {
            gameReserveAdapter.addData(data);
        } else {
            gameReserveAdapter.setNewData(data);
        }
    }

    @Override
    public void onRefresh() {
        // Keeps an upward load-more from starting while the pull-down refresh is in flight.
        gameReserveAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        updateViews(true);
    }
    //加载更多
    private void loadMore() {
        // Clears any refresh spinner before the load-more request; updateViews(false) repeats
        // this.
        mSwipeRefresh.setRefreshing(false);
        updateViews(false);
    }
    //加载更多重试
    private void loadMoreRetry() {
        // Example: page 3 failed, so it drops to 2 here, updateViews raises it back to 3, and page
        // 3 is requested again.
        page--;
        updateViews(false);
    }
}
