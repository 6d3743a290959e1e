/*
 * Searches gifts by keyword within the game kind passed by the launching intent, and shows the
 * results in a paged list. searchGift, started by the toolbar button or the keyboard's search
 * action, stores the trimmed keyword and requests page 1. A refresh repeats that search, and the
 * list's loadMore asks for the next page with the same keyword. requestResult and showNoData use
 * mPageNum to replace or append results, and loadingNow keeps the busy flag on the list view and
 * stops the footer and spinner. Until the first search the no-data view is shown and the list is
 * hidden.
 */
package com.raldanor.mvp.module.gift.widget;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;

import com.raldanor.mvp.api.object.bean.BaseEntity2;
import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.gift.adapter.PTGiftSearchAdapter;
import com.raldanor.mvp.module.gift.dagger.component.DaggerPTGiftSearchComponent;
import com.raldanor.mvp.module.gift.dagger.module.PTGiftSearchModule;
import com.raldanor.mvp.module.gift.presenter.PTGiftSearchPresenter;
import com.raldanor.mvp.module.gift.table.GiftInfoTable;
import com.raldanor.mvp.module.gift.view.PTGiftSearchView;
import com.raldanor.mvp.utils.TelephoneUtil;
import com.yx19196.yllive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * function: 搜索平台礼包Activity
 */
public class PTGiftSearchActivity extends BaseSwipeBackHelperActivity<PTGiftSearchPresenter>
        implements PTGiftSearchView<BaseEntity2<List<GiftInfoTable>>> {

    @BindView(R.id.leru_recyclerview)
    LeruRecyclerView leruRecyclerView;

    PTGiftSearchAdapter mAdapter;
    /**
     * Every result loaded so far for mKeyword; the adapter is given this same list after each
     * change.
     */
    List<GiftInfoTable> mData;

    /**
     * Read once from the "gift_game_kind" intent extra and passed unchanged with every request,
     * even when it is null.
     */
    private String mGameKind;
    /**
     * Null until the first non-blank search, and updateViews sends nothing while it is null.
     */
    private String mKeyword;
    /**
     * Last page requested; it is reset to 1 on each new search or refresh and lowered again when a
     * later page is empty.
     */
    int mPageNum = 1;
    int mPageSize = 15;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_pt_giftsearch;
    }

    @Override
    protected void initInjector() {
        DaggerPTGiftSearchComponent.builder()
                .applicationComponent(getAppComponent())
                .pTGiftSearchModule(new PTGiftSearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        mGameKind = getIntent().getStringExtra("gift_game_kind");
        setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the base class's onChildBackPressed directly, skipping any override in
                // this class.
                PTGiftSearchActivity.super.onChildBackPressed();
            }
        });
        setRightTextAndListener("搜索", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchGift();
            }
        });
        // Turns on the search bar that provides mEtSearch, which the listener below and searchGift
        // read.
        setSearchLayout(true, null);

        mData = new ArrayList<>();
        mAdapter = new PTGiftSearchAdapter(this, mPresenter);
        leruRecyclerView.setAdapter(mAdapter, mSwipeRefresh);
        leruRecyclerView.setItemDecorationVerticalDefault("vertical_default");
        leruRecyclerView.setmActionCallback(new LeruRecyclerView.RecyclerViewActionCallback() {
            @Override
            public void loadMore() {
                // The page is raised before the request, and showNoData undoes it if that page
                // comes back empty.
                mPageNum++;
                mPresenter.loadData(mGameKind, mKeyword, mPageNum, mPageSize);
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the IME search action is consumed; returning false lets other editor
                // actions get their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchGift();
                    return true;
                }
                return false;
            }
        });

        //搜索前显示无数据视图
        super.showNoData();
        leruRecyclerView.setVisibility(View.GONE);
    }

    /**
     * 按输入的关键字从第一页开始搜索
     */
    public void searchGift() {
        String keyword = mEtSearch.getText().toString();
        // Blank input such as "   " clears the field and sends no request; input such as "  ab "
        // is searched as "ab".
        if (keyword.trim().length() > 0) {
            TelephoneUtil.closeKeyBoard(this, getWindow().getDecorView());
            mKeyword = keyword.trim();
            mPageNum = 1;
            // A new keyword clears the end mark left by the previous search, so load-more works
            // again.
            leruRecyclerView.setLoadEnd(false);
            mPresenter.loadData(mGameKind, mKeyword, mPageNum, mPageSize);
        } else {
            mEtSearch.setText("");
        }
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // Refresh only repeats an existing search. Before the first search, or while a request is
        // running, it just stops the spinner.
        if (mKeyword != null && !leruRecyclerView.isLoadingNow()) {
            mPageNum = 1;
            leruRecyclerView.setLoadEnd(false);
            mPresenter.loadData(mGameKind, mKeyword, mPageNum, mPageSize);
        } else if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void requestResult(BaseEntity2<List<GiftInfoTable>> data) {
        leruRecyclerView.setVisibility(View.VISIBLE);
        super.hideLoading();
        List<GiftInfoTable> list = data.getData();
        if (mPageNum == 1) {
            // Page 1 replaces all earlier results, including those of a previous keyword.
            mData.clear();
            mData.addAll(list);
            mAdapter.notifyDataSetChanged(mData);
            leruRecyclerView.getRecyclerView().scrollToPosition(0);
        } else {
            mData.addAll(list);
            mAdapter.notifyDataSetChanged(mData);
            leruRecyclerView.hideFlootView();
        }
        // With mPageSize 15, a page of 9 results ends the list. Exactly 15 leaves load-more on,
        // and an empty next page is then handled by showNoData.
        if (list.size() < mPageSize) {
            leruRecyclerView.setLoadEnd(true);
        }
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showNoData() {
        // An empty later page keeps the current results, marks the end, and undoes the loadMore
        // increment.
        if (mPageNum > 1) {
            super.hideLoading();
            mPageNum--;
            leruRecyclerView.setLoadEnd(true);
            leruRecyclerView.hideFlootView();
        } else {
            // An empty first page clears the previous keyword's results before the no-data view is
            // shown.
            mData.clear();
            mAdapter.notifyDataSetChanged(mData);
            super.showNoData();
            leruRecyclerView.setVisibility(View.GONE);
            if (mSwipeRefresh != null) {
                mSwipeRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public void loadingNow(boolean flag) {
        leruRecyclerView.setLoadingNow(flag);
        // Whenever loading ends, the load-more footer and the refresh spinner are both stopped
        // here, whatever the outcome.
        if (!flag) {
            leruRecyclerView.hideFlootView();
            if (mSwipeRefresh != null) {
                mSwipeRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.unregisterRxBus();
    }
}
