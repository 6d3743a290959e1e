/*
 * Loads one page of a category's game list for GameListActivity and maps the outcome onto its
 * swipe-refresh layout, its loading, no-data and error views, and its list adapter's load-more
 * footer. getData(true) is the first or refresh load and getData(false) is the next-page load. The
 * category id, page number and page tag are read from the view on each call. The presenter never
 * advances the page itself. registerRxBus and unregisterRxBus keep bus subscriptions under this
 * presenter so they can be released together.
 */
package com.raldanor.mvp.module.game.presenter;

import android.view.View;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApi;
import com.raldanor.mvp.api.object.bean.GameListBean;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.module.game.GameListActivity;
import com.raldanor.mvp.rxbus.RxBus;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 游戏管理种类
 */

public class GameListPresenter implements IRxBusPresenter{
    private GameListActivity mView;

    private final RxBus mRxBus;


    public GameListPresenter(GameListActivity view, RxBus RxBus) {
        mView = view;
        mRxBus = RxBus;
    }

    @Override
    public void getData(boolean Refresh) {
        // The page size is fixed at 20 and sent as a string along with the view's type id, current
        // page and page tag. The first action given to BaseAction.request does nothing here.
        BaseAction.request(RetrofitApi.getCategoryDetail(String.valueOf(mView.getType_id()),String.valueOf(mView.getPage()),String.valueOf(20),mView.getPageTag()),
                new Action0() {
                    @Override
                    public void call() {

                    }
                },
                mView.bindToLife(),
                new Subscriber<GameListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.mSwipeRefresh.setRefreshing(false);
                        // A failed refresh hides the whole list for the error view, while a failed
                        // next-page load keeps the rows already shown and only marks the footer as
                        // failed.
                        if (Refresh) {
                            mView.mSwipeRefresh.setVisibility(View.GONE);
                            mView.showNetError();
                        } else {
                            mView.mSwipeRefresh.setVisibility(View.VISIBLE);
                            mView.hideLoading();
                            mView.getGameListAdapter().loadMoreFail();
                        }
                    }

                    @Override
                    public void onNext(GameListBean gameListBean) {
                        mView.mSwipeRefresh.setRefreshing(false);
                        if (Refresh) {
                            // On a refresh, a null bean or null data list is shown as a network
                            // error, not as an empty result.
                            if (gameListBean!=null&&gameListBean.getData()!=null) {
                                if (gameListBean.getData().size() > 0) {
                                    mView.mSwipeRefresh.setVisibility(View.VISIBLE);
                                    mView.hideLoading();
                                    mView.refreshList(gameListBean.getData());
                                    // Compares the server total with the view's list size after
                                    // refreshList. For example, a total of 45 with 40 rows held
                                    // calls loadMoreComplete, so more pages can load. A total of
                                    // 45 with 45 rows, or a total of 0, calls loadMoreEnd.
                                    if(gameListBean.getTotal()!=0 && gameListBean.getTotal()>mView.getDatas().size()){
                                        mView.getGameListAdapter().loadMoreComplete();
                                    }else{
                                        mView.getGameListAdapter().loadMoreEnd();
                                    }
                                } else {
                                    // An empty first page means the category has no games, so the
                                    // no-data view replaces the list.
                                    mView.mSwipeRefresh.setVisibility(View.GONE);
                                    mView.showNoData();
                                }
                            } else {
                                mView.mSwipeRefresh.setVisibility(View.GONE);
                                mView.showNetError();
                            }
                        } else {
                            // The next-page branch repeats the refresh logic except for its
                            // failure paths, which keep the list visible.
                            if (gameListBean !=null&&gameListBean.getData()!=null) {
                                if (gameListBean.getData().size() > 0) {
                                    mView.mSwipeRefresh.setVisibility(View.VISIBLE);
                                    mView.hideLoading();
                                    mView.refreshList(gameListBean.getData());
                                    if(gameListBean.getTotal()!=0 && gameListBean.getTotal()>mView.getDatas().size()){
                                        mView.getGameListAdapter().loadMoreComplete();
                                    }else{
                                        mView.getGameListAdapter().loadMoreEnd();
                                    }
                                } else {
                                    // An empty next page only ends load-more and leaves the
                                    // existing rows in place.
                                    mView.mSwipeRefresh.setVisibility(View.VISIBLE);
                                    mView.hideLoading();
                                    mView.getGameListAdapter().loadMoreEnd();
                                }
                            } else {
                                // A null bean or null data on a next-page load is reported as a
                                // load-more failure and not as a network error.
                                mView.mSwipeRefresh.setVisibility(View.VISIBLE);
                                mView.hideLoading();
                                mView.getGameListAdapter().loadMoreFail();
                            }
                        }
                    }
                });
    }

    @Override
    public void getMoreData() {
        // Relies on the view having already moved its page number, because getData reads
        // mView.getPage() directly.
        getData(false);
    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // Errors raised inside the bus subscription are only logged, so a failing event handler
        // does not reach the caller.
        Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        // The subscription is stored under this presenter so that unregisterRxBus can cancel it
        // along with the others.
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        mRxBus.unSubscribe(this);
    }
}
