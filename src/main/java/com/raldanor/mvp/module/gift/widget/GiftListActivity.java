/*
 * Shows a paged list of gifts for one game, or channel gifts when the intent asks for them, and
 * lets the user claim them. Pages are requested through the presenter, and results come back
 * through the GiftListView callbacks below. mPageNum is the shared state that ties these together.
 * A refresh or a login sets it to 1 and queues a load through mHandler. Load more raises it before
 * asking for the next page. A failed or empty later page lowers it again, so the next load more
 * asks for the same page.
 */
package com.raldanor.mvp.module.gift.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.BindView;

import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.gift.adapter.GiftListAdapter;
import com.raldanor.mvp.module.gift.dagger.component.DaggerGiftListComponent;
import com.raldanor.mvp.module.gift.dagger.module.GiftListModule;
import com.raldanor.mvp.module.gift.dialog.GiftGetDialog;
import com.raldanor.mvp.module.gift.presenter.GiftListPresenter;
import com.raldanor.mvp.module.gift.table.GiftInfoTable;
import com.raldanor.mvp.module.gift.table.bean.GiftGetBean;
import com.raldanor.mvp.module.gift.view.GiftListView;
import com.raldanor.mvp.rxbus.event.LoginEvent;
import com.yx19196.yllive.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class GiftListActivity extends BaseSwipeBackHelperActivity<GiftListPresenter> implements GiftListView<List<GiftInfoTable>> {

    @BindView(R.id.leru_recyclerview)
    LeruRecyclerView leruRecyclerView;

    GiftListAdapter mAdapter;
    /**
     * Page to request next, counted from 1. Page 1 replaces the list, and any higher page is
     * appended to it.
     */
    int mPageNum = 1;
    /**
     * A first page with fewer items than this is treated as the whole list.
     */
    int mPageSize = 20;
    int mGameId;
    String mGameName;
    /**
     * Backing list given to the adapter on every change. It is cleared only when page 1 arrives.
     */
    List<GiftInfoTable> mData;
    boolean mIsChannelGift;
    /**
     * Runs page-1 loads queued as message 1 on the thread that created it.
     */
    private Handler mHandler;

    @Override
    protected int attachLayoutRes() {
        return R.layout.gh_activity_addresslist;
    }

    @Override
    protected void initInjector() {
        DaggerGiftListComponent.builder()
                .applicationComponent(getAppComponent())
                .giftListModule(new GiftListModule(this))
                .build().inject(this);
    }

    @Override
    protected void initViews() {
        // A missing extra falls back to game id 0 and no channel gifts. A missing name leaves the
        // title null.
        mGameId = getIntent().getIntExtra("Bandle_Game_Id", 0);
        mGameName = getIntent().getStringExtra("bandle_game_name");
        mIsChannelGift = getIntent().getBooleanExtra("is_channel_gift", false);
        setTitleText(mGameName);
        setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GiftListActivity.super.onChildBackPressed();
            }
        });
        mData = new ArrayList<>();
        mAdapter = new GiftListAdapter(this, mPresenter, mIsChannelGift);
        leruRecyclerView.setAdapter(mAdapter, mSwipeRefresh);
        leruRecyclerView.setItemDecorationVerticalDefault("vertical_default");
        // A login restarts the list from page 1 and reopens load more. The callback reads mHandler
        // when the event arrives, not when it is registered.
        mPresenter.registerRxBus(LoginEvent.class, new Action1<LoginEvent>() {
            @Override
            public void call(LoginEvent mineEvent) {
                mPageNum = 1;
                leruRecyclerView.setLoadEnd(false);
                mHandler.sendEmptyMessage(1);
            }
        });

        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    mPresenter.loadData(mIsChannelGift, mGameId, mPageNum, mPageSize);
                }
            }
        };

        // The page number is raised before the request. The error and no-data callbacks lower it
        // again if that page fails.
        leruRecyclerView.setmActionCallback(new LeruRecyclerView.RecyclerViewActionCallback() {
            @Override
            public void loadMore() {
                mPageNum++;
                mPresenter.loadData(mIsChannelGift, mGameId, mPageNum, mPageSize);
            }
        });

    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // A new refresh starts only when no load is running. Otherwise the spinner is just
        // stopped, so page 1 cannot be reset in the middle of another request.
        if (!leruRecyclerView.isLoadingNow()) {
            mPageNum = 1;
            leruRecyclerView.setLoadEnd(false);
            mHandler.sendEmptyMessage(1);
        } else {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued load so that none runs after the activity is gone.
        if (mHandler != null) {
            if (mHandler.hasMessages(1)) {
                mHandler.removeMessages(1);
            }
        }
    }

    @Override
    public void updataView(List<GiftInfoTable> list) {
        leruRecyclerView.setVisibility(View.VISIBLE);
        super.hideLoading();
        // Example: a page 1 with 12 items replaces the list. Because 12 is less than 20, it marks
        // the end, stops the spinner and scrolls back to the top.
        if (mPageNum == 1) {
            mData.clear();
            mData.addAll(list);
            mAdapter.notifyDataSetChanged(mData);
            if (mData.size() < mPageSize) {
                leruRecyclerView.setLoadEnd(true);
            }
            mSwipeRefresh.setRefreshing(false);
            leruRecyclerView.getRecyclerView().scrollToPosition(0);
        } else {
            // Later pages are appended, and the footer is hidden with hideFlootView.
            mData.addAll(list);
            mAdapter.notifyDataSetChanged(mData);
            leruRecyclerView.hideFlootView();
        }
    }

    @Override
    public void loadActionBack(int code, Object bean) {
        // Code 20 is a claim. Each listed gift with the returned id gets status "1" and one fewer
        // item, for example 5 becomes 4. A type 1 dialog is then shown.
        if (code == 20) {
            GiftGetBean temp = (GiftGetBean) bean;
            for (GiftInfoTable gift : mData) {
                if (gift.getGift_id() == temp.getGift_id()) {
                    gift.setGift_status("1");
                    gift.setGift_number(gift.getGift_number() - 1);
                    mAdapter.notifyDataSetChanged(mData);
                }
            }
            GiftGetBean mGift = (GiftGetBean) bean;
            GiftGetDialog getDialog = new GiftGetDialog();
            getDialog.setData(1, mGift);
            getDialog.show(getSupportFragmentManager(), "");
        } else if (code == 21) {
            // Code 21 shows a type 2 dialog, which also carries the channel flag, and leaves the
            // list unchanged.
            GiftGetBean mGift = (GiftGetBean) bean;
            GiftGetDialog getDialog = new GiftGetDialog();
            getDialog.setData(2, mGift);
            getDialog.setChannel(mIsChannelGift);
            getDialog.show(getSupportFragmentManager(), "");
        }
        // Loading is hidden for every code, including codes that are not handled.
        hideLoading();
    }

    @Override
    public void loadingNow(boolean boo) {
        // Records the flag that updateViews checks before it starts a refresh.
        leruRecyclerView.setLoadingNow(boo);
    }

    @Override
    public void showNetError() {
        // On page 1, a failure swaps the list for the error view. On a later page, the list is
        // kept and the page is stepped back, for example from 3 to 2.
        if (mPageNum == 1) {
            super.showNetError();
            leruRecyclerView.setVisibility(View.GONE);
            mSwipeRefresh.setRefreshing(false);
        } else if (mPageNum > 1) {
            super.hideLoading();
            mPageNum--;
            leruRecyclerView.hideFlootView();
        }
    }

    @Override
    public void showNoData() {
        // An empty later page steps the count back and marks the end, so no further load more is
        // offered. An empty page 1 hides the list and shows the no-data view instead.
        if (mPageNum > 1) {
            super.hideLoading();
            mPageNum--;
            leruRecyclerView.setLoadEnd(true);
            leruRecyclerView.hideFlootView();
        } else if (mPageNum == 1) {
            super.showNoData();
            leruRecyclerView.setVisibility(View.GONE);
            mSwipeRefresh.setRefreshing(false);
        }
    }
}
