/*
 * Loads the member shop's paged product list into ShopActivity, asking for the page from
 * mView.getPage() with a page size of "30". isRefresh picks between first-load handling and
 * load-more handling. First-load handling uses full-screen error and empty states and passes the
 * recommend list and user bonus. Load-more handling keeps the list visible and reports only
 * through the adapter's footer states. getMoreData is just getData(false), and this class never
 * changes the page number itself.
 */
package com.raldanor.mvp.module.mall.presenter;

import android.view.View;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApi;
import com.raldanor.mvp.api.object.bean.ShopListBean;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.module.mall.ShopActivity;
import com.raldanor.mvp.rxbus.RxBus;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Description : 会员商店
 */

public class ShopPresenter implements IRxBusPresenter {

    private ShopActivity mView;
    private final RxBus mRxBus;

    public ShopPresenter(ShopActivity view, RxBus rxBus) {
        mView = view;
        mRxBus = rxBus;
    }

    @Override
    public void getData(final boolean isRefresh) {
        // The start hook is empty. The swipe indicator is stopped in onCompleted and onError
        // instead.
        BaseAction.request(RetrofitApi.getShopData(String.valueOf(mView.getPage()), "30"),
                new Action0() {
                    @Override
                    public void call() {
                    }
                }, mView.bindToLife(), new Subscriber<ShopListBean>() {
                    @Override
                    public void onCompleted() {
                        // This stops the pull-to-refresh spinner after a successful stream.
                        // onError does the same for failed ones.
                        mView.mSwipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e, e.getMessage());
                        mView.mSwipeRefresh.setRefreshing(false);
                        // A failed refresh replaces the list with the network-error view. A failed
                        // load-more keeps the earlier pages visible and marks the footer as
                        // failed.
                        if (isRefresh) {
                            mView.mRecyclerView.setVisibility(View.GONE);
                            mView.showNetError();
                        } else {
                            mView.mRecyclerView.setVisibility(View.VISIBLE);
                            mView.hideLoading();
                            mView.getShopListAdapter().loadMoreFail();
                        }
                    }

                    @Override
                    public void onNext(ShopListBean data) {
                        if (isRefresh) {
                            // On refresh, a null body or null list is shown as a network error
                            // rather than as an empty shop.
                            if (data == null || data.getData() == null) {
                                mView.mRecyclerView.setVisibility(View.GONE);
                                mView.showNetError();
                            } else {
                                if (data.getData().size() > 0) {
                                    mView.mRecyclerView.setVisibility(View.VISIBLE);
                                    mView.hideLoading();
                                    // Only a refresh passes the recommend list and user bonus.
                                    // Load-more passes null and 0.
                                    mView.showData(data.getData(), data.getRecommend(), data.getUser_bonus());
                                    // End of data is found by comparing the server total with
                                    // mView.getDatas().size(), read after showData. For example,
                                    // with total 45, the first page of 30 gives loadMoreComplete,
                                    // and after the second page the size of 45 gives loadMoreEnd.
                                    // A total of 0 also ends paging.
                                    if (data.getTotal() == 0 || data.getTotal() <= mView.getDatas().size()) {
                                        mView.getShopListAdapter().loadMoreEnd(false);
                                    } else {
                                        mView.getShopListAdapter().loadMoreComplete();
                                    }
                                } else {
                                    // An empty first page shows the no-data state instead of an
                                    // empty list.
                                    mView.mRecyclerView.setVisibility(View.GONE);
                                    mView.showNoData();
                                }
                            }
                        } else {
                            if (data != null && data.getData() != null) {
                                if (data.getData().size() > 0) {
                                    mView.mRecyclerView.setVisibility(View.VISIBLE);
                                    mView.hideLoading();
                                    mView.showData(data.getData(), null, 0);
                                    if (data.getTotal() == 0 || data.getTotal() <= mView.getDatas().size()) {
                                        mView.getShopListAdapter().loadMoreEnd();
                                    } else {
                                        mView.getShopListAdapter().loadMoreComplete();
                                    }
                                } else {
                                    // An empty extra page ends paging and leaves the items already
                                    // shown in place.
                                    mView.mRecyclerView.setVisibility(View.VISIBLE);
                                    mView.hideLoading();
                                    mView.getShopListAdapter().loadMoreEnd(false);
                                }
                            } else {
                                // A null body on load-more is treated like a request error and
                                // shows the failure footer.
                                mView.mRecyclerView.setVisibility(View.VISIBLE);
                                mView.hideLoading();
                                mView.getShopListAdapter().loadMoreFail();
                            }
                        }
                    }
                });
    }

    @Override
    public void getMoreData() {
        // Loading more is a non-refresh fetch of whatever page the view reports.
        getData(false);
    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // Bus errors are only logged.
        Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        // The subscription is stored under this presenter so that unregisterRxBus releases it.
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        mRxBus.unSubscribe(this);
    }
}
