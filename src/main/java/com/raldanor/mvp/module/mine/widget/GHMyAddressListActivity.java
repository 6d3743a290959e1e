/*
 * Shows the user's saved addresses as a paged list and reloads it whenever the activity resumes.
 * updateViews resets the page to 1 and posts message 1 to a Handler, which asks the presenter for
 * that page. Scrolling to the end raises the page number and requests the next page directly. The
 * presenter answers through updateData, showNetError or showNoData, which read mPageNum to tell a
 * first page from an appended one. mPageNum is the state shared by all of these paths.
 */
package com.raldanor.mvp.module.mine.widget;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.BindView;

import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.gift.widget.LeruRecyclerView;
import com.raldanor.mvp.module.mine.adapter.GHMyAddressListAdapter;
import com.raldanor.mvp.module.mine.dagger.component.DaggerGHMyAddressListComponent;
import com.raldanor.mvp.module.mine.dagger.module.GHMyAddressListModule;
import com.raldanor.mvp.module.mine.presenter.GHMyAddressListPresenter;
import com.raldanor.mvp.module.mine.table.AddressBean;
import com.raldanor.mvp.module.mine.view.GHMyAddressListView;
import com.yx19196.yllive.R;

import java.util.ArrayList;
import java.util.List;

public class GHMyAddressListActivity extends BaseSwipeBackHelperActivity<GHMyAddressListPresenter> implements GHMyAddressListView<List<AddressBean>> {

    @BindView(R.id.leru_recyclerview)
    LeruRecyclerView leruRecyclerView;

    /**
     * mPageNum counts from 1; a failed or empty later page decrements it, so it always names the
     * last page that loaded.
     */
    int mPageNum = 1;
    int mPageSize = 20;
    List<AddressBean> mData;
    GHMyAddressListAdapter mAdapter;
    private Handler mHandler;

    @Override
    protected int attachLayoutRes() {
        return R.layout.gh_activity_addresslist;
    }

    @Override
    protected void initInjector() {
        DaggerGHMyAddressListComponent.builder()
                .applicationComponent(getAppComponent())
                .gHMyAddressListModule(new GHMyAddressListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        setTitleText("收货地址");

        setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GHMyAddressListActivity.super.onChildBackPressed();
            }
        });

        // The right-hand text opens the add/edit screen, passing 1 under "address_add_or_edit" in
        // the bundle.
        setRightTextAndListener("添加地址", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("address_add_or_edit", 1);
                launch(GHAddEditAddressActivity.class, bundle);
            }
        });

        mData = new ArrayList<>();
        mAdapter = new GHMyAddressListAdapter(this, mPresenter);
        leruRecyclerView.setAdapter(mAdapter, mSwipeRefresh);
        leruRecyclerView.setItemDecorationVerticalDefault("vertical_5DP");
        // Only message 1 triggers a load; the page number is read when the message is handled, not
        // when it is posted.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) mPresenter.loadData(mPageNum, mPageSize);
            }
        };
        leruRecyclerView.setmActionCallback(new LeruRecyclerView.RecyclerViewActionCallback() {
            @Override
            public void loadMore() {
                // The page is raised before the request, so if that request fails showNetError or
                // showNoData must lower it again.
                mPageNum++;
                mPresenter.loadData(mPageNum, mPageSize);
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // While a load is running a new refresh is not started; the swipe spinner is simply
        // stopped so it does not spin with no request behind it.
        if (!leruRecyclerView.isLoadingNow()) {
            mPageNum = 1;
            leruRecyclerView.setLoadEnd(false);
            mHandler.sendEmptyMessage(1);
        } else mSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void updateData(List<AddressBean> list) {
        leruRecyclerView.setVisibility(View.VISIBLE);
        super.hideLoading();
        // Page 1 replaces the list and scrolls to the top, while later pages append. For example,
        // a first page of 12 items is fewer than 20, so loading more is switched off. A short
        // later page does not switch it off; only showNoData does.
        if (mPageNum == 1) {
            mData.clear();
            mData.addAll(list);
            mAdapter.notifyDataSetChanged(mData);
            if (mData.size() < mPageSize) leruRecyclerView.setLoadEnd(true);
            mSwipeRefresh.setRefreshing(false);
            leruRecyclerView.getRecyclerView().scrollToPosition(0);
        } else {
            mData.addAll(list);
            mAdapter.notifyDataSetChanged(mData);
            leruRecyclerView.hideFlootView();
        }
    }


    @Override
    public void loadActionBack(int code, Object obj) {
        // codes 2-4 reload the list, 5 only hides the loading view
        if (code == 2) {
            hideLoading();
            updateViews(false);
        } else if (code == 3) {
            hideLoading();
            updateViews(false);
        } else if (code == 4) {
            hideLoading();
            updateViews(false);
        } else if (code == 5) {
            hideLoading();
        }
    }

    @Override
    public void loadingNow(boolean boo) {
        leruRecyclerView.setLoadingNow(boo);
    }

    @Override
    public void showNetError() {
        if (mPageNum == 1) {
            super.showNetError();
            leruRecyclerView.setVisibility(View.GONE);
            mSwipeRefresh.setRefreshing(false);
        } else if (mPageNum > 1) {
            super.hideLoading();
            // Lowering the page lets the next loadMore ask for the same page again. For example,
            // if page 3 fails, mPageNum drops back to 2 and the next scroll requests 3 again.
            mPageNum--;
            leruRecyclerView.hideFlootView();
        }
    }

    @Override
    public void showNoData() {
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

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list each time the activity returns to the foreground, such
        // as after the add/edit screen closes.
        updateViews(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A pending load message is removed so loadData does not run after the activity is
        // destroyed.
        if (mHandler != null) if (mHandler.hasMessages(1)) mHandler.removeMessages(1);
    }
}
