/*
 * Lists topics and opens the chosen topic's detail screen. initViews reads the page tag from the
 * launch extras, then wires the injected FeatureListAdapter, its load-more view and the swipe
 * refresh. An item click packs the topic's id, title, picture and page tag into a Bundle for
 * FeatureDetailActivity. updateViews resets or advances page and toggles the refresh spinner
 * before calling the presenter, and refreshList replaces the adapter data on page 1 and appends
 * otherwise. A failed load-more is retried through loadMoreRetry, which lowers page so that
 * updateViews asks for the same page again.
 */
package com.raldanor.mvp.module.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.raldanor.mvp.api.object.TopicInfo;
import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.home.adapter.FeatureListAdapter;
import com.raldanor.mvp.module.home.component.DaggerFeatureListComponent;
import com.raldanor.mvp.module.home.module.FeatureListModule;
import com.raldanor.mvp.module.home.presenter.FeatureListPresenter;
import com.raldanor.mvp.widget.loadmore.NullLoadEndCustomLoadMoreView;
import com.yx19196.yllive.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 特色专题
 *
 */

public class FeatureListActivity extends BaseSwipeBackHelperActivity<FeatureListPresenter> implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Extras key for the page tag; the value read here is handed on unchanged to
     * FeatureDetailActivity.
     */
    public static final String TOPIC_PAGETAG_KEY = "pagetag";

    @BindView(R.id.listview_feature)
    RecyclerView mRecyclerView;


    @Inject
    FeatureListAdapter mFeatureListAdapter;


    private String mPageTag;

    /**
     * Page of the most recent request; while it is 1 the next refreshList replaces the adapter
     * data.
     */
    private int page = 1;
    private NullLoadEndCustomLoadMoreView customLoadMoreView;


    public String getPageTag() {
        return mPageTag;
    }

    public int getPage() {
        return page;
    }

    /**
     * Returns a new empty list when the adapter or its data is null, so size() and get() need no
     * null check; that list is not attached to the adapter.
     */
    public List<TopicInfo> getDatas() {
        return mFeatureListAdapter != null && mFeatureListAdapter.getData() != null ? mFeatureListAdapter.getData()
                : new ArrayList<TopicInfo>();
    }

    public FeatureListAdapter getFeatureListAdapter() {
        return mFeatureListAdapter;
    }


    /**
     * 打开专题列表界面
     *
     * @param context
     * @param bundle
     */
    public static void launchFeatureListActivity(Context context, @Nullable Bundle bundle) {
        Intent intent = new Intent(context, FeatureListActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK; a BaseSwipeBackHelperActivity
        // forwards through its swipe-back helper and returns before startActivity and the
        // transition.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            if (context instanceof BaseSwipeBackHelperActivity) {
                ((BaseSwipeBackHelperActivity) context).mSwipeBackHelper.forward(intent);
                return;
            }
        }
        context.startActivity(intent);
        if (context instanceof Activity){
            ((Activity) context).overridePendingTransition(R.anim.slide_right_entry,R.anim.hold);
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_feature;
    }


    @Override
    protected void initInjector() {
        // mFeatureListAdapter stays null until this inject call, and initViews uses it directly.
        DaggerFeatureListComponent.builder()
                .applicationComponent(getAppComponent())
                .featureListModule(new FeatureListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        // The launch bundle must be non-null, since getExtras() is dereferenced without a check; a
        // missing tag reads as null.
        mPageTag = bundle.getString(TOPIC_PAGETAG_KEY);
        mImgBack.setVisibility(View.VISIBLE);
        setTitleText("特色专题");
        // Tapping the title scrolls back to the top, but only once some topics are loaded.
        mTvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getDatas() != null && getDatas().size() != 0) {
                    mRecyclerView.smoothScrollToPosition(0);
                }
            }
        });
        // This activity is the refresh listener, so a pull-down lands in onRefresh.
        mSwipeRefresh.setOnRefreshListener(this);
        // 自定义 LoadMoreView
        customLoadMoreView = new NullLoadEndCustomLoadMoreView();
        mFeatureListAdapter.setLoadMoreView(customLoadMoreView);
        mFeatureListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // After a failure, the retry path lowers page first so that the same page is
                // requested again instead of the next one.
                if (customLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                    loadMoreRetry();
                } else {
                    loadMore();
                }
            }
        });
        mRecyclerView.setAdapter(mFeatureListAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        //点击
        mFeatureListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores positions beyond the loaded topics; the keys come from
                // FeatureDetailActivity and match what its initViews reads.
                if (getDatas() != null && getDatas().size() > position) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(FeatureDetailActivity.TOPIC_ID_KEY, getDatas().get(position).getTopic_id());
                    bundle.putString(FeatureDetailActivity.TOPIC_TITLE_KEY, getDatas().get(position).getTitle());
                    bundle.putString(FeatureDetailActivity.TOPIC_PIC_KEY, getDatas().get(position).getPic());
                    bundle.putString(FeatureDetailActivity.TOPIC_PAGETAG_KEY, mPageTag);
                    FeatureDetailActivity.launchFeatureDetailActivity(FeatureListActivity.this, bundle);
                }
            }
        });
    }

    @OnClick({R.id.img_back})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Calls the base back handling directly; this screen registers no RxBus
                // subscription that would need releasing first.
                super.onChildBackPressed();
                break;
        }
    }

    /**
     * 请求数据
     *
     * @param isRefresh 是否下拉刷新，否在是加载更多
     */
    @Override
    protected void updateViews(boolean isRefresh) {
        // The refresh layout is made visible before any request. Its spinner is switched on for a
        // refresh and off for load more.
        mSwipeRefresh.setVisibility(View.VISIBLE);
        //隐藏加载动画
        hideLoading();
        if (isRefresh) {
            page = 1;
            mSwipeRefresh.setRefreshing(true);
            mPresenter.getData(true);
        } else {
            page++;
            hideLoading();
            mSwipeRefresh.setRefreshing(false);
            mPresenter.getMoreData();
        }
    }

    public void refreshList(List<TopicInfo> datas) {
        // Page 1 replaces the list after a first load or refresh; later pages are appended.
        if (page == 1 || getDatas() == null) {
            mFeatureListAdapter.setNewData(datas);
        } else {
            mFeatureListAdapter.addData(datas);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Load more is turned off before the reload, so no load-more request runs while page is
        // reset to 1.
        mFeatureListAdapter.setEnableLoadMore(false);
        updateViews(true);
    }

    /**
     * 上拉加载
     */
    private void loadMore() {
        // Stops any running refresh spinner before the next page is requested.
        mSwipeRefresh.setRefreshing(false);
        updateViews(false);
    }

    private void loadMoreRetry() {
        // Example: after page 4 fails, page becomes 3 here and updateViews raises it back to 4.
        page--;
        updateViews(false);
    }


}
