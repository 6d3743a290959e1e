/*
 * Shows an open-server schedule in a RecyclerView with pull-to-refresh and paged loading, using an
 * adapter tagged "h5". A refresh resets page to 1 and asks the presenter for data. showServiceData
 * rebuilds the sections and wires paging, and each later page is merged by addComeServiceData.
 * initViews must run before any update, since it creates the adapter and registers the refresh and
 * login listeners.
 */
package com.raldanor.mvp.module.home;

import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.api.object.bean.ComeServiceBean;
import com.raldanor.mvp.api.object.bean.ServiceBean;
import com.raldanor.mvp.module.base.BaseFragment;
import com.raldanor.mvp.module.home.adapter.OpenServiceWillAdapter;
import com.raldanor.mvp.module.home.adapter.ServiceRecycleAdapter;
import com.raldanor.mvp.module.home.component.DaggerOpenServiceH5Component;
import com.raldanor.mvp.module.home.module.OpenServiceH5Module;
import com.raldanor.mvp.module.home.presenter.OpenServiceH5Presenter;
import com.raldanor.mvp.rxbus.event.LoginEvent;
import com.raldanor.mvp.utils.MeasureUtils;
import com.raldanor.mvp.widget.loadmore.NullLoadEndCustomLoadMoreView;
import com.yx19196.yllive.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 开服表h5子fragment
 */
public class OpenServiceChildH5Fragment extends BaseFragment<OpenServiceH5Presenter>
        implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Kept non-private so ButterKnife's binding can assign it.
     */
    @BindView(R.id.recyclerview_service)
    public RecyclerView mRecyclerView;
    ServiceRecycleAdapter mServiceRecycleAdapter;
    /**
     * Sections handed to the adapter: at most one TYPE_TODAY entry, then at most one TYPE_COME
     * entry; null until the first showServiceData, then cleared and refilled in place.
     */
    List<ServiceBean> list;
    /**
     * Replaced on each response with upcoming entries; its status decides whether paging may go on
     * or must retry.
     */
    private NullLoadEndCustomLoadMoreView customLoadMoreView;
    /**
     * Blocks repeat load-more requests while one is pending; set in updateViews(false) and cleared
     * only through setLoadMore.
     */
    private boolean isLoadMore = false;
    /**
     * Page to request: 1 after a refresh, plus one per load-more; loadMoreRetry steps back first.
     */
    private int page = 1;
    /**
     * All upcoming GameInfo entries loaded so far; emptied on refresh, replaced by showServiceData
     * and extended by addComeServiceData.
     */
    private List<GameInfo> datas;

    public ServiceRecycleAdapter getmServiceRecycleAdapter() {
        return mServiceRecycleAdapter;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    public int getPage() {
        return page;
    }

    public List<GameInfo> getDatas() {
        return datas;
    }

    public RecyclerView getmRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_open_service;
    }

    @Override
    protected void initInjector() {
        DaggerOpenServiceH5Component.builder()
                .applicationComponent(getAppComponent())
                .openServiceH5Module(new OpenServiceH5Module(this)).build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        mSwipeRefresh.setOnRefreshListener(this);
        // Pull-to-refresh may start only at the top of the list, since canScrollVertically(-1) is
        // true while content remains above.
        mSwipeRefresh.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
                return mRecyclerView.canScrollVertically(-1);
            }
        });
        mServiceRecycleAdapter = new ServiceRecycleAdapter(this);
        mServiceRecycleAdapter.setPageTag("h5",isNewSkin,isChannel);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mServiceRecycleAdapter);

        mPresenter.registerRxBus(LoginEvent.class, new Action1<LoginEvent>() {
            @Override
            public void call(LoginEvent loginEvent) {
                updateViews(true);
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        if (isRefresh) {
            hideLoading();
            page = 1;
            datas = new ArrayList<>();
            mSwipeRefresh.setRefreshing(true);
            mPresenter.getData(true);
        } else {
            // The flag is raised before the request so the scroll listener cannot start another
            // load while this one is pending.
            isLoadMore = true;
            page++;
            hideLoading();
            mSwipeRefresh.setRefreshing(false);
            mPresenter.getMoreData();
        }
    }

    /**
     * Example: 0 today entries and 10 upcoming ones give a single TYPE_COME section, datas of 10
     * items and load-more enabled; with no upcoming entries load-more is switched off.
     */
    public void showServiceData(ServiceBean data) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        //65281: 今日开服, 65282: 即将开服
        if (data.getToday_server() != null && data.getToday_server().size() > 0) {
            list.add(new ServiceBean(ServiceBean.TYPE_TODAY, data.getToday_server()));
        }
        // Paging is wired only when the upcoming section has at least one entry.
        if (data.getCome_server() != null && data.getCome_server().getData() != null && data.getCome_server().getData().size() > 0) {
            list.add(new ServiceBean(ServiceBean.TYPE_COME, data.getCome_server()));
            datas = new ArrayList<>();
            datas.addAll(data.getCome_server().getData());
            mServiceRecycleAdapter.setEnableLoadMore(true);
            // A fresh footer view so the status left by an earlier page does not carry over.
            customLoadMoreView = new NullLoadEndCustomLoadMoreView();
            mServiceRecycleAdapter.setLoadMoreView(customLoadMoreView);
            //监听加载更多
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    boolean isBottom =
                            isSlideToBottom(recyclerView);
                    // Loads only near the bottom, with no request pending, and while the footer
                    // shows neither failure nor the end of the data.
                    if (isBottom && !isLoadMore && customLoadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_FAIL && customLoadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_END) {
                        loadMore();
                    }
                }
            });
            mServiceRecycleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // The adapter's own load-more request acts only after a failure, asking again
                    // for the same page; normal paging comes from the scroll listener.
                    if (customLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                        loadMoreRetry();
                    }
                }
            });
        } else {
            mServiceRecycleAdapter.setEnableLoadMore(false);
        }
        mServiceRecycleAdapter.setDatas(list);
    }

    /**
     * Merges a later page into datas and the TYPE_COME section and copies its total; it does
     * nothing before the first showServiceData or while a refresh is showing.
     */
    public void addComeServiceData(ComeServiceBean come_server) {
        if (list != null) {
            if (!mSwipeRefresh.isRefreshing()) {
                for (ServiceBean bean : list) {
                    if (bean.getItemType() == ServiceBean.TYPE_COME) {
                        datas.addAll(come_server.getData());
                        bean.getCome_server().getData().addAll(come_server.getData());
                        bean.getCome_server().setTotal(come_server.getTotal());
                        try {
                            //同步刷新当前可见的即将开服列表
                            RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
                            // Only attached children are walked; a missing nested view or another
                            // adapter type ends the whole method through return.
                            for (int i = 0; i < manager.getChildCount(); i++) {
                                View view = manager.getChildAt(i);
                                if (view != null) {
                                    RecyclerView.ViewHolder viewHolder = mRecyclerView.getChildViewHolder(view);
                                    if (viewHolder != null && viewHolder instanceof BaseViewHolder && viewHolder.getItemViewType() == ServiceBean.TYPE_COME) {
                                        View tempView = ((BaseViewHolder) viewHolder).getView(R.id.listview_will);
                                        if (tempView == null) {
                                            return;
                                        }
                                        RecyclerView.Adapter adapter = ((RecyclerView) tempView).getAdapter();
                                        if (!(adapter instanceof OpenServiceWillAdapter)) {
                                            return;
                                        }
                                        ((OpenServiceWillAdapter) adapter).setNewData(bean.getCome_server().getData());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Logger.e(e, e.toString());
                        }
                    }
                }
            }

        }
    }

    /**
     * 开始刷新(com.android.support.v4.widget.SwipeRefreshLayout)
     */
    @Override
    public void onRefresh() {
        // Load-more is switched off only when sections are shown, so the footer cannot request a
        // page during the refresh.
        if (list != null && list.size() > 0) {
            mServiceRecycleAdapter.setEnableLoadMore(false);
        }
        updateViews(true);
    }


    private void loadMore() {
        mSwipeRefresh.setRefreshing(false);
        updateViews(false);
    }

    /**
     * 加载更多(网络错误)
     */
    private void loadMoreRetry() {
        // Example: page 3 failed, so page drops to 2 and updateViews(false) raises it back to 3
        // for the retry.
        page--;
        updateViews(false);
    }

    /**
     * 判断RecyclerView是否滑到底部
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // Example: extent 1000 plus offset 1900 is 2900; with range 3000 and a 150 px margin from
        // dp2px, 2900 >= 2850, so it returns true.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange() - MeasureUtils.dp2px(getContext(), 50))
            return true;
        return false;
    }

    @Override

    /**
     * 双击tab切换刷新
     */
    public void onDoubleClickTab() {
        // At the top a double tap refreshes unless a refresh is already running; elsewhere it only
        // scrolls back to the first item.
        if (!mRecyclerView.canScrollVertically(-1)) {
            if (!mSwipeRefresh.isRefreshing())
                updateViews(true);
        } else {
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unregisterRxBus();
    }
}
