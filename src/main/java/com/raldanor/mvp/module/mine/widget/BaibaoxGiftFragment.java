/*
 * Shows the user's claimed gifts as a paged vertical list with pull-to-refresh and load-more on
 * scroll. initViews requests page 1, and results come back through updataView, showNoData or
 * showNetError, while loadingNow reports whether a request is outstanding. Scrolling to the last
 * row while moving toward the end requests the next page and shows the footer. Pull-to-refresh
 * resets to page 1 through a Handler message. mPageNum, mLoadEnd and loadingNow are shared by all
 * these paths: a page shorter than mPageSize marks the end, and a failed or empty later page steps
 * mPageNum back.
 */
package com.raldanor.mvp.module.mine.widget;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldanor.mvp.module.base.BaseActivity;
import com.raldanor.mvp.module.base.BaseFragment;
import com.raldanor.mvp.module.gift.manager.IntentUtil;
import com.raldanor.mvp.module.mine.adapter.BaibaoxGiftAdapter;
import com.raldanor.mvp.module.mine.dagger.component.DaggerBaibaoxGiftComponent;
import com.raldanor.mvp.module.mine.dagger.module.BaibaoxGiftModule;
import com.raldanor.mvp.module.mine.presenter.BaiBaoxGiftPresenter;
import com.raldanor.mvp.module.mine.table.MyGiftTable;
import com.raldanor.mvp.module.mine.view.BaibaoxGiftView;
import com.raldanor.mvp.widget.loadmore.CustomLoadMoreView;
import com.raldanor.mvp.widget.recycleview.DividerItemDecoration;
import com.yx19196.yllive.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 我的礼包：已领取礼包的兑换码
 */
public class BaibaoxGiftFragment extends BaseFragment<BaiBaoxGiftPresenter> implements BaibaoxGiftView<List<MyGiftTable>> {
    @BindView(R.id.rv_gift_list)
    RecyclerView mRvList;

    /**
     * Filled in initInjector and used throughout initViews, so injection has to happen first.
     */
    @Inject
    protected BaibaoxGiftAdapter mAdapter;
    /**
     * Backing list for the adapter: page 1 replaces its contents and later pages are appended.
     * Item clicks index into it by adapter position.
     */
    List<MyGiftTable> mData;
    LinearLayoutManager mLayoutManager;
    /**
     * True while a request is outstanding, as reported through loadingNow; it blocks both
     * load-more and refresh from starting another request.
     */
    private boolean loadingNow = false;
    /**
     * Starts at 1; it is incremented before a load-more request and decremented when that page
     * fails or comes back empty.
     */
    int mPageNum = 1;    //当前页
    /**
     * Also serves as the end test: any page with fewer than 15 items sets mLoadEnd.
     */
    int mPageSize = 15;     //每页的个数
    /**
     * Set once a short or empty page arrives, after which scrolling shows a toast instead of
     * loading; refresh and retry reset it.
     */
    boolean mLoadEnd = false;
    /**
     * Created at the end of initViews; updateViews posts message 1 to it to trigger a refresh
     * load.
     */
    private Handler mHandler;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_baibaox_gift;
    }

    @Override
    protected void initInjector() {
        DaggerBaibaoxGiftComponent.builder().applicationComponent(getAppComponent())
                .baibaoxGiftModule(new BaibaoxGiftModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        mData = new ArrayList<>();
        mAdapter.setNewSkin(isNewSkin, isChannel);
        mAdapter.notifyDataSetChanged(mData);
        // The footer holds the load-more view; it is inflated without a parent, so its root layout
        // parameters are not applied.
        mAdapter.setFooterView(LayoutInflater.from(getActivity()).inflate(new CustomLoadMoreView().getLayoutId(), null));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                getActivity(), LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDivider(R.drawable.background_divider);
        mRvList.addItemDecoration(dividerItemDecoration);
        mLayoutManager = new LinearLayoutManager(mRvList.getContext(), LinearLayoutManager.VERTICAL, false);
        mRvList.setLayoutManager(mLayoutManager);
        mRvList.setAdapter(mAdapter);
        mRvList.addOnScrollListener(mOnScrollListener);
        // Hidden at the start. The scroll listener loads more only while the footer is hidden, so
        // its visibility also marks a load-more in progress.
        mAdapter.getFooterLayout().setVisibility(View.GONE);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyGiftTable bean = mData.get(position);
                // A null gift id is passed as 0, which avoids unboxing a null Integer.
                IntentUtil.toGiftInfoActivity((BaseActivity) getActivity(), 0,
                        bean.getGift_id() == null ? 0 : bean.getGift_id(), bean.getGame_kind());
            }
        });
        // Initial request: page 1 with 15 items.
        mPresenter.loadData(mPageNum, mPageSize);
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Loads only if the refresh spinner is still showing when the message is handled;
                // if it has already stopped, nothing is requested.
                if (msg.what == 1 && mSwipeRefresh.isRefreshing()) {
                    //刷新数据
                    mPresenter.loadData(mPageNum, mPageSize);
                }
            }
        };
    }

    /**
     * Load-more trigger: onScrolled records the last visible row and the scroll direction, and
     * onScrollStateChanged decides when the list comes to rest.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        private int lastVisibleItem;
        private boolean upScroll = false;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Recomputed on every scroll event, so when the state turns idle it reflects where the
            // list stopped.
            lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            // A dy of 0 leaves the previously recorded direction unchanged.
            if (dy < 0) {
                upScroll = false;
            } else if (dy > 0) {
                upScroll = true;
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Loads only when scrolling is idle, no request is outstanding, the last visible row
            // is the adapter's last item, and the footer is hidden. For example, if getItemCount
            // returns 16, the row at index 15 must be visible.
            if (!loadingNow && (newState == RecyclerView.SCROLL_STATE_IDLE) && (lastVisibleItem + 1) == mAdapter.getItemCount()
                    && mAdapter.getFooterLayout().getVisibility() == View.GONE) {
                // upScroll is true after the last movement with positive dy, toward the end of the
                // list. A running pull-to-refresh also blocks load-more.
                if (upScroll && !mSwipeRefresh.isRefreshing()) {
                    if (!mLoadEnd) {
                        // The page number advances before the request is sent; showNetError and
                        // showNoData step it back if that page fails or is empty.
                        mPageNum++;
                        mAdapter.getFooterLayout().setVisibility(View.VISIBLE);
                        mPresenter.loadData(mPageNum, mPageSize);
                    } else {
                        mAdapter.getFooterLayout().setVisibility(View.GONE);
                        // The end has been reached, so the footer stays hidden and a toast tells
                        // the user there is no more.
                        Toast.makeText(getActivity(), "别拉了，到底了！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    };

    @Override
    protected void updateViews(boolean isRefresh) {
        // Refresh resets the paging state and posts message 1 instead of loading directly; the
        // handler then loads page 1 only if the spinner is still active.
        if (!loadingNow) {                       //上次加载数据结束后才可以刷新
            mPageNum = 1;
            mLoadEnd = false;
            mHandler.sendEmptyMessage(1);
        } else {
            // A load is already running, so the pull is cancelled rather than starting a second
            // request.
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Retry always restarts from page 1 and clears the end marker.
        mPageNum = 1;
        mLoadEnd = false;
        mPresenter.loadData(mPageNum, mPageSize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter's bus subscriptions and drops any pending refresh message, so no
        // load starts after destruction.
        mPresenter.unregisterRxBus();
        if (mHandler != null && mHandler.hasMessages(1)) {
            mHandler.removeMessages(1);
        }
    }

    @Override
    public void updataView(List<MyGiftTable> myGiftTables) {
        super.hideLoading();
        mRvList.setVisibility(View.VISIBLE);
        // Page 1 replaces the list and later pages append to it. For example, a page 1 of 10 items
        // is under 15, so mLoadEnd becomes true and no further page is requested.
        if (mPageNum == 1) {
            mData.clear();
            mData.addAll(myGiftTables);
            mAdapter.notifyDataSetChanged(mData);
            if (mData.size() < mPageSize) {
                mLoadEnd = true;
            }
            // Ends pull-to-refresh, because page 1 is what a refresh requests.
            mSwipeRefresh.setRefreshing(false);
        } else {
            // For an appended page the footer is hidden again, which re-enables the scroll
            // trigger. The size test uses only the new page: 15 items keep paging open, while 7
            // close it.
            mData.addAll(myGiftTables);
            mAdapter.notifyDataSetChanged(mData);
            mAdapter.getFooterLayout().setVisibility(View.GONE);
            if (myGiftTables.size() < mPageSize) {
                mLoadEnd = true;
            }
        }
    }

    @Override
    public void showNetError() {
        // A failed later page only rolls back the page number and hides the footer, keeping the
        // rows already shown. A failed first page shows the base error view and hides the list.
        if (mPageNum > 1) {
            super.hideLoading();
            mPageNum--;          //页数返回
            mAdapter.getFooterLayout().setVisibility(View.GONE);
        } else {
            super.showNetError();
            mRvList.setVisibility(View.GONE);
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showNoData() {
        // An empty later page means the end was reached: mPageNum steps back, for example from 3
        // to 2, and mLoadEnd stops further requests. An empty first page shows the base empty
        // view.
        if (mPageNum > 1) {
            super.hideLoading();
            mPageNum--;          //页数返回
            mLoadEnd = true;
            mAdapter.getFooterLayout().setVisibility(View.GONE);
        } else {
            super.showNoData();
            mRvList.setVisibility(View.GONE);
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void loadActionBack(int code, Object obj) {
    }

    /**
     * Sets the flag that gates both load-more and refresh.
     */
    @Override
    public void loadingNow(boolean boo) {
        loadingNow = boo;
    }
}
