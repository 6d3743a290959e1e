/*
 * Fetches pages of the topic list for the feature list screen and updates the swipe layout, list
 * and adapter footer from each response. getData requests the view's current page with a page size
 * of 20 and the view's page tag through BaseAction.request, bound to the view's lifecycle. The
 * subscriber first stops the refresh spinner and then branches on refresh versus load-more. A
 * refresh swaps the whole screen between list, no-data and error states, while a load-more only
 * changes the footer. getMoreData calls getData(false), and the RxBus methods register and release
 * subscriptions keyed on this presenter.
 */
package com.raldanor.mvp.module.home.presenter;

import android.view.View;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApi;
import com.raldanor.mvp.api.object.bean.TopicListBean;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.module.home.FeatureListActivity;
import com.raldanor.mvp.rxbus.RxBus;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

public class FeatureListPresenter implements IRxBusPresenter {

    /**
     * Holds paging state and the loaded items, and receives every result; its swipe layout field
     * is changed directly.
     */
    private FeatureListActivity mView;
    private final RxBus mRxBus;

    public FeatureListPresenter(FeatureListActivity view, RxBus rxBus) {
        this.mView = view;
        this.mRxBus = rxBus;
    }

    @Override
    public void getData(final boolean isRefresh) {

        // The page number comes only from the view; nothing here advances it between calls.
        BaseAction.request(RetrofitApi.getTopicList(String.valueOf(mView.getPage()), String.valueOf(20), mView.getPageTag()),
                new Action0() {
                    // The start action is empty, so no loading view is shown when a request
                    // begins.
                    @Override
                    public void call() {

                    }
                }, mView.bindToLife(), new Subscriber<TopicListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The spinner is stopped before branching so that it ends on both refresh
                        // and load-more failures.
                        mView.mSwipeRefresh.setRefreshing(false);
                        if (isRefresh){
                            mView.mSwipeRefresh.setVisibility(View.GONE);
                            mView.showNetError();
                        }else {
                            // On a load-more failure the swipe layout is made visible again, so
                            // the list already on screen stays shown.
                            mView.mSwipeRefresh.setVisibility(View.VISIBLE);
                            mView.hideLoading();
                            mView.getFeatureListAdapter().loadMoreFail();
                        }
                    }

                    @Override
                    public void onNext(TopicListBean data) {
                        mView.mSwipeRefresh.setRefreshing(false);
                        if (isRefresh) {
                            // A null body or null list on refresh is shown as a network error with
                            // the swipe layout hidden.
                            if (data != null && data.getData() != null ) {
                                if (data.getData().size() > 0) {
                                    mView.mSwipeRefresh.setVisibility(View.VISIBLE);
                                    mView.hideLoading();
                                    mView.refreshList(data.getData());
                                    // Paging stays open only while total is non-zero and larger
                                    // than the loaded count, e.g. total 30 with 20 loaded; 20 of
                                    // 20 calls loadMoreEnd(false).
                                    if (data.getTotal() != 0
                                            && data.getTotal() > mView.getDatas().size()) {
                                        mView.getFeatureListAdapter().loadMoreComplete();
                                    } else {
                                        mView.getFeatureListAdapter().loadMoreEnd(false);
                                    }
                                } else {
                                    // An empty first page hides the list and shows the no-data
                                    // view instead.
                                    mView.mSwipeRefresh.setVisibility(View.GONE);
                                    mView.showNoData();
                                }
                            } else {
                                mView.mSwipeRefresh.setVisibility(View.GONE);
                                mView.showNetError();
                            }
                        } else {
                            // Every load-more outcome keeps the swipe layout visible and only
                            // changes the adapter footer.
                            if (data != null && data.getData() != null ) {
                                if (data.getData().size() > 0) {
                                    mView.mSwipeRefresh.setVisibility(View.VISIBLE);
                                    mView.hideLoading();
                                    mView.refreshList(data.getData());
                                    if (data.getTotal() != 0
                                            && data.getTotal() > mView.getDatas().size()) {
                                        mView.getFeatureListAdapter().loadMoreComplete();
                                    } else {
                                        mView.getFeatureListAdapter().loadMoreEnd();
                                    }
                                } else {
                                    // An empty later page ends paging with loadMoreEnd(false)
                                    // rather than signalling a failure.
                                    mView.mSwipeRefresh.setVisibility(View.VISIBLE);
                                    mView.hideLoading();
                                    mView.getFeatureListAdapter().loadMoreEnd(false);
                                }
                            } else {
                                // A null body on load-more marks the footer as failed, so the list
                                // already shown remains.
                                mView.mSwipeRefresh.setVisibility(View.VISIBLE);
                                mView.hideLoading();
                                mView.getFeatureListAdapter().loadMoreFail();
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
        // Stream errors on the bus are logged with Logger and not passed on.
        Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        // The subscription is stored under this presenter so that unregisterRxBus can release it
        // with the same key.
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        mRxBus.unSubscribe(this);
    }
}
