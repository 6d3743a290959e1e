/*
 * Shows a paged list of GuanzhuTable items, fetched through RetrofitApiZG.myWatch, in a
 * LeruRecyclerView. mPageNum holds the page being requested. Pull-to-refresh resets it to 1 and
 * reloads through a handler message. Load-more increments it, and the error and no-data handlers
 * step it back when a later page fails. loadDataList sets the list's loading flag while a request
 * is pending, and updateViews(boolean) checks that flag to refuse a refresh during a load. Page 1
 * results replace mData; later pages are appended to it.
 */
package com.raldanor.mvp.module.mine.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApiZG;
import com.raldanor.mvp.api.object.bean.BaseEntity2;
import com.raldanor.mvp.module.base.BaseActivity;
import com.raldanor.mvp.module.base.IBasePresenter;
import com.raldanor.mvp.module.gift.widget.LeruRecyclerView;
import com.raldanor.mvp.module.mine.adapter.TestAdapter;
import com.raldanor.mvp.module.mine.table.GuanzhuTable;
import com.raldanor.mvp.utils.ToastUtils;
import com.yx19196.yllive.R;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.functions.Action0;

public class TestActivity extends BaseActivity<IBasePresenter> {
    /**
     * Created in initViews. updateViews(boolean) posts message 1 to it to reload the current page.
     */
    private Handler mHandler;
    @BindView(R.id.leru_recyclerview)
    LeruRecyclerView leruRecyclerView;
    TestAdapter mAdapter;
    List<GuanzhuTable> mData;

    /**
     * 1-based index of the page last requested. The failure paths lower it by one, so a retry asks
     * for the same page again.
     */
    int mPageNum=1;
    /**
     * Sent as the page size, and also used as the threshold: a first page with fewer than 10 items
     * marks the list as fully loaded.
     */
    int mPageSize=10;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_text;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        mData=new ArrayList<>();
        mAdapter = new TestAdapter(this);
        leruRecyclerView.setAdapter(mAdapter,mSwipeRefresh);
        loadDataList(mPageNum,mPageSize);

        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only code 1 triggers a reload. It reads mPageNum when the message runs, which
                // updateViews(boolean) has just set to 1.
                if(msg.what==1){
                    loadDataList(mPageNum, mPageSize);
                }
            }
        };

        leruRecyclerView.setmActionCallback(new LeruRecyclerView.RecyclerViewActionCallback() {
            @Override
            public void loadMore() {
                // The page is advanced before the request. For example, if page 3 fails or comes
                // back empty, showNetError or showNoData leaves mPageNum at 2.
                mPageNum += 1;
                loadDataList(mPageNum, mPageSize);
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // A refresh that arrives while a request is pending is dropped, and only the swipe spinner
        // is stopped, so no second request starts.
        if (!leruRecyclerView.isLoadingNow()) {
            mPageNum = 1;
            // Clearing load-end lets load-more fire again after an earlier short or empty page had
            // turned it off.
            leruRecyclerView.setLoadEnd(false);
            mHandler.sendEmptyMessage(1);
        } else {
            mSwipeRefresh.setRefreshing(false);
        }
    }



    public void loadDataList(int pageNum,int loadNum) {
        BaseAction.request(RetrofitApiZG.myWatch(pageNum, loadNum, isChannel), new Action0() {
            @Override
            public void call() {
                // Runs as the request starts and marks the list as loading until onNext or onError
                // clears the flag.
                loadingNow(true);
                TestActivity.super.showLoading();
            }
        }, super.bindToLife(), new Subscriber<BaseEntity2<List<GuanzhuTable>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.toString());
                ToastUtils.showToast(e.getMessage()+"");
                TestActivity.super.hideLoading();
                showNetError();
                // Loading is cleared last, after showNetError has already rolled the page counter
                // back.
                loadingNow(false);
            }

            @Override
            public void onNext(BaseEntity2<List<GuanzhuTable>> data) {
                if (data != null) {
                    // A null or empty list is treated as having no more data, not as an error;
                    // only a null entity counts as a network error.
                    if (data.getData() != null && data.getData().size() > 0) {
                        updateViews(data.getData());
                    } else {
                        showNoData();
                    }
                } else {
                    showNetError();
                }

                loadingNow(false);

            }
        });
    }

    protected void updateViews(List<GuanzhuTable> list) {
        leruRecyclerView.setVisibility(View.VISIBLE);
        super.hideLoading();
        // Page 1 replaces the data. For example, 7 items with mPageSize 10 sets load-end, so
        // load-more stops.
        if (mPageNum == 1) {
            mData.clear();
            mData.addAll(list);
            mAdapter.notifyDataSetChanged(mData);

            if (mData.size() < mPageSize) {
                leruRecyclerView.setLoadEnd(true);
            }
            mSwipeRefresh.setRefreshing(false);
        } else {
            // A short later page does not set load-end here. The end is found only when a later
            // page comes back empty, through showNoData.
            mData.addAll(list);
            mAdapter.notifyDataSetChanged(mData);
            leruRecyclerView.hideFlootView();
        }
    }


    public void loadingNow(boolean boo) {
        leruRecyclerView.setLoadingNow(boo);
    }

    @Override
    public void showNetError() {
        // On page 1 the list is hidden behind the base error view. On later pages the loaded items
        // stay visible and only the footer is hidden.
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
        // An empty later page means the list is used up: the counter goes back to the last page
        // that had data, and load-more is turned off.
        if (mPageNum > 1) {
            super.hideLoading();
            mPageNum--;
            leruRecyclerView.setLoadEnd(true);
            leruRecyclerView.hideFlootView();
        } else if (mPageNum == 1){
            super.showNoData();
            leruRecyclerView.setVisibility(View.GONE);
            mSwipeRefresh.setRefreshing(false);
        }
    }
}
