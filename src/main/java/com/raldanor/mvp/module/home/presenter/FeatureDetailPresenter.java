/*
 * Fetches one page of a topic's game list and drives the detail screen from the response, and
 * registers RxBus event handlers keyed on this presenter. getData builds the request from the
 * view's topic id, current page, a fixed page size of 20 and the page tag. It hands the request to
 * BaseAction.request with a start action, the view's lifecycle binding and a subscriber. The
 * subscriber branches on whether the call is a refresh or a load-more. getMoreData is simply
 * getData(false), and registerRxBus and unregisterRxBus both pass this instance to the bus as the
 * key.
 */
package com.raldanor.mvp.module.home.presenter;

import android.view.View;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApi;
import com.raldanor.mvp.api.object.bean.TopicDetailBean;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.module.home.FeatureDetailActivity;
import com.raldanor.mvp.rxbus.RxBus;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

public class FeatureDetailPresenter implements IRxBusPresenter {

    /**
     * Source of paging state (topic id, page, tag, loaded items) and target of every result; its
     * public layout fields are written directly.
     */
    private FeatureDetailActivity mView;
    private final RxBus mRxBus;

    public FeatureDetailPresenter(FeatureDetailActivity view, RxBus rxBus) {
        this.mView = view;
        this.mRxBus = rxBus;
    }

    @Override
    public void getData(final boolean isRefresh) {

        // This presenter never changes the page number, so which page is fetched rests wholly on
        // what mView.getPage() returns at call time.
        BaseAction.request(RetrofitApi.getTopicDetail(String.valueOf(mView.getTopic_id()), String.valueOf(mView.getPage()),
                String.valueOf(20), mView.getPageTag()), new Action0() {
            @Override
            public void call() {
                // Only a refresh shows the full loading view when the request starts; a load-more
                // leaves the current list on screen.
                if (isRefresh) {
                    mView.showLoading();
                }
            }
        }, mView.bindToLife(), new Subscriber<TopicDetailBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed refresh hides the swipe layout and shows the error view, while a failed
                // load-more keeps the list and marks the adapter footer as failed.
                if (isRefresh){
                    mView.mSwipeRefresh.setVisibility(View.GONE);
                    mView.showNetError();
                }else {
                    mView.hideLoading();
                    mView.getFeatureDetailAdapter().loadMoreFail();
                }
            }

            @Override
            public void onNext(TopicDetailBean data) {
                if (isRefresh) {
                    // A refresh needs info, game_list and its data all non-null; if any is null
                    // the screen shows the network error, the same as a failed request.
                    if (data != null && data.getInfo() != null && data.getGame_list() != null && data.getGame_list().getData() != null ) {
                        if (data.getGame_list().getData().size() > 0) {
                            // Header note and picture are only set on refresh, never on later
                            // pages.
                            mView.refreshTileAndPic(data.getInfo().getNote(), data.getInfo().getPic());
                            mView.hideLoading();
                            mView.refreshList(data.getGame_list().getData());
                            // More pages remain only if total is non-zero and above the loaded
                            // count: total 45 with 40 items keeps load-more open, while 40 of 40,
                            // or a total of 0, ends it.
                            if (data.getGame_list().getTotal() != 0
                                    && data.getGame_list().getTotal() > mView.getDatas().size()) {
                                mView.getFeatureDetailAdapter().loadMoreComplete();
                            } else {
                                mView.getFeatureDetailAdapter().loadMoreEnd(false);
                            }
                        } else {
                            mView.showNoData();
                            // With an empty first page the title layout is made fully opaque and
                            // the back image fully transparent.
                            mView.mLayoutTitlel.setAlpha(1);
                            mView.mImgBackBefor.setAlpha(0);
                        }
                    } else {
                        mView.showNetError();
                    }
                } else {
                    // Load-more uses the same null check, but a null part only fails the footer
                    // instead of replacing the screen with an error.
                    if (data != null && data.getInfo() != null && data.getGame_list() != null && data.getGame_list().getData() != null ) {
                        if (data.getGame_list().getData().size() > 0) {
                            mView.hideLoading();
                            mView.refreshList(data.getGame_list().getData());
                            if (data.getGame_list().getTotal() != 0
                                    && data.getGame_list().getTotal() > mView.getDatas().size()) {
                                mView.getFeatureDetailAdapter().loadMoreComplete();
                            } else {
                                mView.getFeatureDetailAdapter().loadMoreEnd();
                            }
                        } else {
                            // An empty later page ends paging without treating it as an error.
                            mView.hideLoading();
                            mView.getFeatureDetailAdapter().loadMoreEnd(false);
                        }
                    } else {
                        mView.hideLoading();
                        mView.getFeatureDetailAdapter().loadMoreFail();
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
        // Errors from the bus stream are only logged, so a failing event handler does not reach
        // the caller.
        Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        // Storing the subscription under this instance is what lets unregisterRxBus pass the same
        // key to unSubscribe.
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        mRxBus.unSubscribe(this);
    }
}
