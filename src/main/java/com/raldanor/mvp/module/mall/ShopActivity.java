/*
 * Shows a paged product list, two products per row, under a header of banners and a points value,
 * with pull-to-refresh and load-more at the list end. Dagger injects the presenter, header view
 * and adapter, and initViews wires the adapter, load-more listener and scroll listeners. Refresh,
 * load-more and retry all go through updateViews, which moves the shared page counter before
 * asking the presenter for data. Results come back through showData, which replaces the list and
 * header when page is 1 and otherwise appends.
 */
package com.raldanor.mvp.module.mall;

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
import com.raldanor.mvp.api.object.bean.ProductInfo;
import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.mall.adapter.ShopListAdapter;
import com.raldanor.mvp.module.mall.component.DaggerShopComponent;
import com.raldanor.mvp.module.mall.module.ShopModule;
import com.raldanor.mvp.module.mall.presenter.ShopPresenter;
import com.raldanor.mvp.widget.MallHeadView;
import com.raldanor.mvp.widget.loadmore.NullLoadEndCustomLoadMoreView;
import com.yx19196.yllive.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ShopActivity extends BaseSwipeBackHelperActivity<ShopPresenter> implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recylerview_guild)
    public RecyclerView mRecyclerView;
    /**
     * Injected through ShopModule and used as the adapter's header view, so it scrolls with the
     * list.
     */
    @Inject
    MallHeadView mHeadView;
    @Inject
    ShopListAdapter mShopListAdapter;
    public ShopListAdapter getShopListAdapter(){
        return mShopListAdapter;
    }

    /**
     * The 1-based page number of the last request; refresh resets it, load-more raises it and
     * retry lowers it first.
     */
    private int page = 1;
    public int getPage(){
        return page;
    }
    private List<ProductInfo> datas;

    /**
     * Gives an empty list before any data arrives, so callers never get null; that empty list is
     * not stored, so anything added to it is not kept.
     */
    public List<ProductInfo> getDatas(){
        return datas == null?new ArrayList<ProductInfo>():datas;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_mall;
    }

    @Override
    protected void initInjector() {
        // mHeadView and mShopListAdapter are null until this runs, and initViews dereferences
        // both.
        DaggerShopComponent.builder()
                .applicationComponent(getAppComponent())
                .shopModule(new ShopModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        setTitleText("积分商城");
        mImgBack.setVisibility(View.VISIBLE);
        mShopListAdapter.setHeaderView(mHeadView);
        customLoadMoreView = new NullLoadEndCustomLoadMoreView();
        mShopListAdapter.setLoadMoreView(customLoadMoreView);
        mShopListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A failed status means the last page request failed; loadMoreRetry lowers page
                // before updateViews raises it, so the same page is asked for again, e.g. a failed
                // page 3 goes 3 → 2 → 3.
                if (customLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                    loadMoreRetry();
                } else {
                    loadMore();
                }
            }
        });
        // Pause image loading while the list scrolls
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(ShopActivity.this).resumeRequests();
                    Fresco.getImagePipeline().resume();

                } else {
                    Glide.with(ShopActivity.this).pauseRequests();
                    Fresco.getImagePipeline().pause();
                }
            }
        });

        mRecyclerView.setAdapter(mShopListAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(ShopActivity.this).resumeRequests();
                    Fresco.getImagePipeline().resume();
                } else {
                    Glide.with(ShopActivity.this).pauseRequests();
                    Fresco.getImagePipeline().pause();
                }
            }
        });

    }

    @OnClick({R.id.img_back, R.id.tv_title})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                super.onChildBackPressed();
                break;
            case R.id.tv_title:
                // Tapping the title scrolls back to the top, but only while the list is visible.
                if (mRecyclerView.getVisibility() == View.VISIBLE) {
                    mRecyclerView.smoothScrollToPosition(0);
                }
                break;
        }
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // Shows the pull-to-refresh spinner for every request, including load-more, and hides the
        // base loading view instead.
        mSwipeRefresh.setRefreshing(true);
        hideLoading();
        if (isRefresh) {
            // Resetting to 1 makes showData replace the list rather than append to it.
            page = 1;
            mPresenter.getData(true);
        } else {
            page++;
            mPresenter.getMoreData();
        }
    }

    @Override
    public void onRefresh() {
        // Keeps load-more from firing while a refresh has reset page to 1.
        mShopListAdapter.setEnableLoadMore(false);
        updateViews(true);
    }
    NullLoadEndCustomLoadMoreView customLoadMoreView;

    private void loadMore() {
        mSwipeRefresh.setRefreshing(false);
        updateViews(false);
    }

    private void loadMoreRetry() {
        page--;
        updateViews(false);
    }

    public void showData(List<ProductInfo> productInfos, List<ProductInfo> banners, int integral) {
        // Page 1 rebuilds the whole list and the header; any later page only appends rows.
        if (page == 1 || getDatas() == null) {
            datas = productInfos;
            List<ProductInfo[]> productInfoList = new ArrayList<>();
            // Even indexes start a new two-slot row and odd indexes fill slot 1 of row i/2, e.g.
            // five products give rows [0,1], [2,3], [4,null]; an odd count leaves the last row's
            // second slot null.
            for(int i=0;i<productInfos.size();i++){
                if(i%2 == 0){
                    ProductInfo[] productInfos2 = new ProductInfo[2];
                    productInfos2[0] = productInfos.get(i);
                    productInfoList.add(productInfos2);
                }else {
                    productInfoList.get(i/2)[1] = productInfos.get(i);
                }
            }
            mShopListAdapter.setNewData(productInfoList);
            // Null banners are swapped for an empty list before reaching the header.
            List<ProductInfo> mBanners = banners == null?new ArrayList<ProductInfo>():banners;
            mHeadView.setData(mBanners, integral);
        } else {
            // Each page is paired on its own, so new products always start a fresh row even if the
            // previous page ended with a half-filled one.
            datas.addAll(productInfos);
            List<ProductInfo[]> productInfoList = new ArrayList<>();
            for(int i=0;i<productInfos.size();i++){
                if(i%2 == 0){
                    ProductInfo[] productInfos2 = new ProductInfo[2];
                    productInfos2[0] = productInfos.get(i);
                    productInfoList.add(productInfos2);
                }else {
                    productInfoList.get(i/2)[1] = productInfos.get(i);
                }
            }
            // Appends the new rows after the existing ones; the header is not updated on later
            // pages.
            mShopListAdapter.addData(productInfoList);
        }

    }

}
