/*
 * Shows the user's exchange records as a paged list in a RecyclerView, with swipe-to-refresh,
 * load-more paging and a tap-through to order details for physical items. The page counter is
 * shared state: updateViews sets or moves it and then asks the presenter for data, and refreshList
 * reads it to choose between replacing and appending rows. Public getters expose the page, the
 * list data and the adapter. The adapter is injected in initInjector, so it must run before
 * initViews configures it.
 */
package com.raldanor.mvp.module.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.raldanor.mvp.api.object.bean.ExchangeInfo;
import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.mall.adapter.ExchangeListAdapter;
import com.raldanor.mvp.module.mall.component.DaggerExchangeListComponent;
import com.raldanor.mvp.module.mall.module.ExchangeListModule;
import com.raldanor.mvp.module.mall.presenter.ExchangeListPresenter;
import com.raldanor.mvp.widget.loadmore.NullLoadEndCustomLoadMoreView;
import com.yx19196.yllive.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ExchangeListActivity extends BaseSwipeBackHelperActivity<ExchangeListPresenter> implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Page number of the next request, 1-based; 1 means a fresh list, so refreshList replaces data
     * instead of appending.
     */
    private int page = 1;

    public int getPage() {
        return page;
    }

  @BindView(R.id.recylerview_guild) RecyclerView mRecyclerView;
    @Inject ExchangeListAdapter exchangeListAdapter;
    private NullLoadEndCustomLoadMoreView customLoadMoreView;

    /**
     * Never returns null: falls back to a new empty list when the adapter or its data is missing.
     */
    public List<ExchangeInfo> getDatas() {
        return exchangeListAdapter != null && exchangeListAdapter.getData() != null
                ? exchangeListAdapter.getData() : new ArrayList<ExchangeInfo>();
    }

    public static void launchExchangeListActivity(Context context) {
        Intent intent = new Intent(context, ExchangeListActivity.class);
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK, and no
        // transition can be applied there.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (context instanceof BaseSwipeBackHelperActivity) {
            ((BaseSwipeBackHelperActivity) context).mSwipeBackHelper.forward(intent);
            // The swipe-back helper starts the activity itself, so returning here skips the plain
            // startActivity and transition below.
            return;
        }
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
        }
    }

    public ExchangeListAdapter getExchangeListAdapter() {
        return exchangeListAdapter;
    }

    @Override protected int attachLayoutRes() {
        return R.layout.activity_my_exchange;
    }

    @Override protected void initInjector() {
        DaggerExchangeListComponent.builder()
                .applicationComponent(getAppComponent())
                .exchangeListModule(new ExchangeListModule(this))
                .build()
                .inject(this);
    }

    @Override protected void initViews() {
        mImgBack.setVisibility(View.VISIBLE);
        setTitleText("我的兑换");
        // Tapping the title scrolls back to the top, but only when there are rows to scroll.
        mTvTitle.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (null == getDatas() || 0 == getDatas().size()){
                    return;
                }
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
        mSwipeRefresh.setOnRefreshListener(this);
        customLoadMoreView = new NullLoadEndCustomLoadMoreView();
        exchangeListAdapter.setLoadMoreView(customLoadMoreView);
        exchangeListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override public void onLoadMoreRequested() {
                // status 3: the previous load failed
                if (customLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL){
                    loadMoreRetry();
                } else {
                    loadMore();
                }
            }
        });
        // While the list moves, Glide and Fresco image loading is paused, and it resumes once
        // scrolling stops.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(ExchangeListActivity.this).resumeRequests();
                    Fresco.getImagePipeline().resume();
                } else {
                    Glide.with(ExchangeListActivity.this).pauseRequests();
                    Fresco.getImagePipeline().pause();
                }
            }
        });
        mRecyclerView.setAdapter(exchangeListAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(),
                LinearLayoutManager.VERTICAL, false));
        exchangeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (null == getDatas() || getDatas().size() <= position){
                    return;
                }
                // Only items whose product type is "object" have an order detail screen; any other
                // type ignores the tap.
                if (!"object".equals(getDatas().get(position).getProduct_type())){
                    return;
                }
                OrderDetailActivity.launchOrderDetailActivity(ExchangeListActivity.this, getDatas().get(position).getId());
            }
        });
    }

    @OnClick({R.id.img_back}) protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                super.onChildBackPressed();
                break;
        }
    }

    @Override protected void updateViews(boolean isRefresh) {
        mSwipeRefresh.setVisibility(View.VISIBLE);
        hideLoading();
        // A refresh resets paging to the first page; otherwise the page advances by one before the
        // presenter fetches more.
        if (isRefresh) {
            mSwipeRefresh.setRefreshing(true);
            page = 1;
            mPresenter.getData(true);
        } else {
            mSwipeRefresh.setRefreshing(false);
            page++;
            mPresenter.getMoreData();
        }

    }

    /**
     * Chooses by the current page: page 1 replaces the adapter's rows, any later page appends.
     */
    public void refreshList(List<ExchangeInfo> list1){
        if (page == 1){
            exchangeListAdapter.setNewData(list1);
        } else {
            exchangeListAdapter.addData(list1);
        }
    }

    @Override public void onRefresh() {
        // Load-more is turned off so a paging request cannot run alongside the refresh.
        exchangeListAdapter.setEnableLoadMore(false);
        updateViews(true);
    }

    private void loadMore() {
        mSwipeRefresh.setRefreshing(false);
        updateViews(false);
    }

    private void loadMoreRetry(){
        // Undoes the increment from the failed attempt, because updateViews(false) increments
        // again; e.g. a failed page 3 goes to 2, then back to 3, so page 3 is requested again.
        page--;
        updateViews(false);
    }

    @Override protected void onDestroy() {
        // Unregisters the presenter's bus subscriptions before the base teardown.
        mPresenter.unregisterRxBus();
        super.onDestroy();
    }
}
