/*
 * Shows system messages as a paged RecyclerView, using a footer view as a loading indicator, and
 * opens a message when it is tapped. initViews builds the adapter over mData and requests page 1,
 * and the scroll listener requests further pages. The presenter reports back through updateData,
 * showNetError, showNoData, loadingNow and loadActionBack. Footer visibility also serves as a
 * flag: it is shown when a later page is requested and hidden when that page arrives, fails or is
 * empty. While it is visible, no new page starts. Tapping an item marks it read and launches a
 * screen chosen by its note_kind.
 */
package com.raldanor.mvp.module.mine.widget;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldanor.mvp.module.base.BaseActivity;
import com.raldanor.mvp.module.base.BaseFragment;
import com.raldanor.mvp.module.game.GameDetailSecondActivity;
import com.raldanor.mvp.module.gift.manager.IntentUtil;
import com.raldanor.mvp.module.home.NewsSecondActivity;
import com.raldanor.mvp.module.mall.OrderDetailActivity;
import com.raldanor.mvp.module.mine.adapter.MyMessageAdapter;
import com.raldanor.mvp.module.mine.dagger.component.DaggerMyMessageSysComponent;
import com.raldanor.mvp.module.mine.dagger.module.MyMessageSysModule;
import com.raldanor.mvp.module.mine.presenter.MyMessageSysPresenter;
import com.raldanor.mvp.module.mine.table.MessageBean;
import com.raldanor.mvp.module.mine.view.MyMessageSysView;
import com.raldanor.mvp.widget.loadmore.CustomLoadMoreView;
import com.raldanor.mvp.widget.recycleview.DividerItemDecoration;
import com.yx19196.yllive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息：系统消息
 */
public class MyMessageSysFragment extends BaseFragment<MyMessageSysPresenter> implements MyMessageSysView<List<MessageBean>> {
    @BindView(R.id.gift_recylerview)
    RecyclerView mRecyclerView;

    MyMessageAdapter mAdapter;
    List<MessageBean> mData;
    LinearLayoutManager mLayoutManager;
    /**
     * True while the presenter reports a request in flight. It is cleared by loadActionBack and
     * blocks both paging and refresh.
     */
    private boolean loadingNow = false;
    /**
     * mPageNum is the most recently requested page, starting at 1. A page with fewer than 15 items
     * ends paging.
     */
    int mPageNum = 1, mPageSize = 15;
    /**
     * Set when a short or empty later page arrives. Only refreshData clears it.
     */
    boolean mLoadEnd = false;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_mymessage_sys;
    }

    @Override
    protected void initInjector() {
        DaggerMyMessageSysComponent.builder()
                .applicationComponent(getAppComponent())
                .myMessageSysModule(new MyMessageSysModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        mData = new ArrayList<>();
        mAdapter = new MyMessageAdapter(getActivity(), mData);
        // The footer is inflated from the CustomLoadMoreView layout with no parent, and the
        // adapter holds it below the list.
        mAdapter.setFooterView(LayoutInflater.from(getActivity()).inflate(new CustomLoadMoreView().getLayoutId(), null));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDivider(R.drawable.background_divider);
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mLayoutManager = new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        // The footer starts hidden. The scroll listener treats a visible footer as a page load in
        // progress.
        mAdapter.getFooterLayout().setVisibility(View.GONE);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position indexes mData directly.
                openMessage(mData.get(position));
            }
        });
        // The first page is requested only after the adapter, footer and listeners are in place.
        mPresenter.loadData(mPageNum, mPageSize);
    }

    /**
     * 标为已读，并按消息类型打开对应页面
     */
    private void openMessage(MessageBean item) {
        // Only an unread item is marked read, redrawn and reported to the presenter, so repeated
        // taps on the same message send a single read call.
        if (item.getNote_readyn() != 1) {
            item.setNote_readyn(1);
            mAdapter.notifyDataSetChanged(mData);
            mPresenter.messageRead(item.getNote_id(), item.getNote_type());
        }
        // The kind picks the destination. A kind not listed below opens nothing, but the read mark
        // above has already been applied.
        int kind = item.getNote_kind();
        if (kind == 0 || kind == 3 || kind == 5) {
            // A URL longer than 10 characters opens in NewsSecondActivity. A null or shorter URL
            // falls back to MessageDetailActivity, which is given the note content in the bundle.
            if (item.getNote_url() != null && item.getNote_url().length() > 10) {
                NewsSecondActivity.launchNewsSecondActivity(mContext, item.getNote_url());
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("message_detail_content", item.getNote_content());
                launch(MessageDetailActivity.class, bundle);
            }
        } else if (kind == 1 || kind == 4 || kind == 6) {
            GameDetailSecondActivity.launchGameDetailSecondActivity(mContext, item.getGame_id(), item.getGame_name(), item.getGame_kind());
        } else if (kind == 2) {
            // The value "guild" routes to toGHGiftInfoActivity, and any other value, including
            // null, routes to toGiftInfoActivity. Both cast the host to BaseActivity, so the
            // fragment must sit in a BaseActivity.
            if ("guild".equals(item.getGift_type())) {
                IntentUtil.toGHGiftInfoActivity((BaseActivity) getActivity(), 0, item.getGift_id(), item.getGame_kind());
            } else {
                IntentUtil.toGiftInfoActivity((BaseActivity) getActivity(), 0, item.getGift_id(), item.getGame_kind());
            }
        } else if (kind == 7) {
            // The numeric order id is passed on as a String.
            OrderDetailActivity.launchOrderDetailActivity(mContext, "" + item.getOrder_id());
        }
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        private boolean upScroll = false;
        private int lastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // lastVisibleItem is refreshed on every scroll, and upScroll follows the sign of dy. A
            // zero dy leaves upScroll unchanged.
            lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            if (dy < 0) {
                upScroll = false;
            } else if (dy > 0) {
                upScroll = true;
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Same conditions as a plain bottom-of-list check, but the footer must also be hidden,
            // so no second page request starts while the footer of the first is showing.
            if (!loadingNow && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount()
                    && mAdapter.getFooterLayout().getVisibility() == View.GONE && upScroll && !mSwipeRefresh.isRefreshing()) {
                if (!mLoadEnd) {
                    mPageNum++;
                    // The footer is shown before the request and stays visible until updateData,
                    // showNetError or showNoData hides it.
                    mAdapter.getFooterLayout().setVisibility(View.VISIBLE);
                    mPresenter.loadData(mPageNum, mPageSize);
                } else {
                    // Once mLoadEnd is set, reaching the bottom keeps the footer hidden and only
                    // shows a short toast.
                    mAdapter.getFooterLayout().setVisibility(View.GONE);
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
        // Page 1 replaces mData and stops the spinner. Later pages are appended and hide the
        // footer. In both cases a page shorter than 15 sets mLoadEnd, so for example 15 + 15 + 4
        // items stop paging after the third page.
        if (mPageNum == 1) {
            mData.clear();
            mData.addAll(list);
            mAdapter.notifyDataSetChanged(mData);
            if (list.size() < mPageSize) {
                mLoadEnd = true;
            }
            mSwipeRefresh.setRefreshing(false);
        } else {
            mData.addAll(list);
            mAdapter.notifyDataSetChanged(mData);
            mAdapter.getFooterLayout().setVisibility(View.GONE);
            if (list.size() < mPageSize) {
                mLoadEnd = true;
            }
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
        // A failed later page keeps the list on screen, rolls mPageNum back and hides the footer,
        // so the next scroll retries the same page. A failed first page hides the list and shows
        // the base error view.
        if (mPageNum > 1) {
            super.hideLoading();
            mPageNum--;
            mAdapter.getFooterLayout().setVisibility(View.GONE);
        } else {
            super.showNetError();
            mRecyclerView.setVisibility(View.GONE);
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showNoData() {
        // An empty later page rolls mPageNum back, stops further paging and hides the footer. An
        // empty first page hides the list and shows the base empty view.
        if (mPageNum > 1) {
            super.hideLoading();
            mPageNum--;
            mLoadEnd = true;
            mAdapter.getFooterLayout().setVisibility(View.GONE);
        } else {
            super.showNoData();
            mRecyclerView.setVisibility(View.GONE);
            mSwipeRefresh.setRefreshing(false);
        }
    }
}
