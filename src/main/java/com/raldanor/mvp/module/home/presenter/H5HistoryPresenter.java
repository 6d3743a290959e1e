/*
 * Fetches pages of played games for the history screen and updates the swipe layout, list and
 * adapter footer from each response. getData requests the view's current page with a page size of
 * 20 through BaseAction.request, bound to the view's lifecycle. No page tag is sent with this
 * request. The subscriber stops the refresh spinner and then branches on refresh versus load-more.
 * Unlike the list presenters, every end-of-paging case here calls the no-argument loadMoreEnd.
 * getMoreData is getData(false), and the RxBus methods add and release subscriptions under this
 * presenter.
 */
package com.raldanor.mvp.module.home.presenter;

import android.view.View;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApi;
import com.raldanor.mvp.api.object.bean.GameListBean;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.module.home.H5HistoryActivity;
import com.raldanor.mvp.rxbus.RxBus;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

public class H5HistoryPresenter implements IRxBusPresenter {

    /**
     * Supplies the page number and the loaded items, and receives all results; its swipe layout
     * field is set directly.
     */
    private H5HistoryActivity mView;
    private final RxBus mRxBus;

    public H5HistoryPresenter(H5HistoryActivity view, RxBus rxBus) {
        this.mView = view;
        this.mRxBus = rxBus;
    }

    @Override
    public void getData(final boolean isRefresh) {

        // The page comes only from mView.getPage(), which this presenter never changes.
        BaseAction.request(RetrofitApi.getPlayedGames(String.valueOf(mView.getPage()), String.valueOf(20)),
                new Action0() {
                    // The start action is empty, so no loading view appears when a request begins.
                    @Override
                    public void call() {

                    }
                }, mView.bindToLife(), new Subscriber<GameListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The spinner is stopped first so that it ends in both error branches.
                        mView.mSwipeRefresh.setRefreshing(false);
                        if (isRefresh){
                            mView.mSwipeRefresh.setVisibility(View.GONE);
                            mView.showNetError();
                        }else {
                            // A failed load-more keeps the swipe layout visible and only marks the
                            // footer as failed.
                            mView.mSwipeRefresh.setVisibility(View.VISIBLE);
                            mView.hideLoading();
                            mView.getH5HistoryAdapter().loadMoreFail();
                        }
                    }

                    @Override
                    public void onNext(GameListBean data) {
                        mView.mSwipeRefresh.setRefreshing(false);
                        if (isRefresh) {
                            // On refresh a null body or list counts as a network error, and the
                            // swipe layout is hidden.
                            if (data != null && data.getData() != null ) {
                                if (data.getData().size() > 0) {
                                    mView.mSwipeRefresh.setVisibility(View.VISIBLE);
                                    mView.hideLoading();
                                    mView.refreshList(data.getData());
                                    // Paging continues only while total is non-zero and above the
                                    // loaded count: total 25 with 20 loaded continues, while 20 of
                                    // 20 ends with loadMoreEnd().
                                    if (data.getTotal() != 0
                                            && data.getTotal() > mView.getDatas().size()) {
                                        mView.getH5HistoryAdapter().loadMoreComplete();
                                    } else {
                                        mView.getH5HistoryAdapter().loadMoreEnd();
                                    }
                                } else {
                                    // An empty first page replaces the list with the no-data view.
                                    mView.mSwipeRefresh.setVisibility(View.GONE);
                                    mView.showNoData();
                                }
                            } else {
                                mView.mSwipeRefresh.setVisibility(View.GONE);
                                mView.showNetError();
                            }
                        } else {
                            // On load-more the swipe layout stays visible in every branch; only
                            // the footer state differs.
                            if (data != null && data.getData() != null ) {
                                if (data.getData().size() > 0) {
                                    mView.mSwipeRefresh.setVisibility(View.VISIBLE);
                                    mView.hideLoading();
                                    mView.refreshList(data.getData());
                                    if (data.getTotal() != 0
                                            && data.getTotal() > mView.getDatas().size()) {
                                        mView.getH5HistoryAdapter().loadMoreComplete();
                                    } else {
                                        mView.getH5HistoryAdapter().loadMoreEnd();
                                    }
                                } else {
                                    // An empty later page ends paging in the same way as reaching
                                    // the total.
                                    mView.mSwipeRefresh.setVisibility(View.VISIBLE);
                                    mView.hideLoading();
                                    mView.getH5HistoryAdapter().loadMoreEnd();
                                }
                            } else {
                                // A null body on load-more fails the footer while keeping the
                                // loaded items.
                                mView.mSwipeRefresh.setVisibility(View.VISIBLE);
                                mView.hideLoading();
                                mView.getH5HistoryAdapter().loadMoreFail();
                            }
                        }
                    }
                });
    }

    @Override
    public void getMoreData() {
        getData(false);
    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // Bus stream errors are logged and not rethrown to the caller.
        Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        // Keying the subscription on this instance is what allows unregisterRxBus to release it.
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        mRxBus.unSubscribe(this);
    }
}
