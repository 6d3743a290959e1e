/*
 * Loads one page of games for a tag in TagGameListActivity. It follows the same refresh and
 * load-more flow as GameListPresenter, but uses the tag-based request and the activity's tag
 * adapter. getData(true) is the refresh path, which uses error and no-data views. getData(false)
 * loads the next page and reports problems only through the adapter footer. The tag id and page
 * number are read from the view on each call, and the presenter does not advance the page. Bus
 * subscriptions are kept under this presenter and released by unregisterRxBus.
 */
package com.raldanor.mvp.module.game.presenter;

import android.view.View;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApi;
import com.raldanor.mvp.api.object.bean.GameListBean;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.module.game.TagGameListActivity;
import com.raldanor.mvp.rxbus.RxBus;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

public class TagGameListPresenter implements IRxBusPresenter{
    private TagGameListActivity mView;

    private final RxBus mRxBus;


    public TagGameListPresenter(TagGameListActivity view, RxBus RxBus) {
        mView = view;
        mRxBus = RxBus;
    }

    @Override
    public void getData(boolean Refresh) {
        // Sends the view's tag id, current page and a fixed page size of 20, all as strings. The
        // first action passed to BaseAction.request is empty.
        BaseAction.request(RetrofitApi.getGamesByTag(mView.getTagId(),String.valueOf(mView.getPage()),String.valueOf(20)),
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
                        // A failed refresh leaves nothing to show, so the list is hidden for the
                        // network error view. A failed next page keeps the loaded rows and only
                        // marks the footer as failed.
                        if (Refresh) {
                            mView.mSwipeRefresh.setVisibility(View.GONE);
                            mView.showNetError();
                        } else {
                            mView.mSwipeRefresh.setVisibility(View.VISIBLE);
                            mView.hideLoading();
                            mView.getTagGameListAdapter().loadMoreFail();
                        }
                    }

                    @Override
                    public void onNext(GameListBean gameListBean) {
                        mView.mSwipeRefresh.setRefreshing(false);
                        if (Refresh) {
                            // On refresh, a null bean or null list counts as a network error,
                            // while an empty list counts as having no data.
                            if (gameListBean!=null&&gameListBean.getData()!=null) {
                                if (gameListBean.getData().size() > 0) {
                                    mView.mSwipeRefresh.setVisibility(View.VISIBLE);
                                    mView.hideLoading();
                                    mView.refreshList(gameListBean.getData());
                                    // The size is read after refreshList, so the check sees the
                                    // updated row count. For example, a total of 60 with 20 rows
                                    // held allows another page. A total of 20 with 20 rows, or a
                                    // total of 0, ends load-more.
                                    if(gameListBean.getTotal()!=0 && gameListBean.getTotal()>mView.getDatas().size()){
                                        mView.getTagGameListAdapter().loadMoreComplete();
                                    }else {
                                        mView.getTagGameListAdapter().loadMoreEnd();
                                    }
                                } else {
                                    mView.mSwipeRefresh.setVisibility(View.GONE);
                                    mView.showNoData();
                                }
                            } else {
                                mView.mSwipeRefresh.setVisibility(View.GONE);
                                mView.showNetError();
                            }
                        } else {
                            // A next-page response never hides the list. It only updates the
                            // footer state and any new rows.
                            if (gameListBean !=null&&gameListBean.getData()!=null) {
                                if (gameListBean.getData().size() > 0) {
                                    mView.mSwipeRefresh.setVisibility(View.VISIBLE);
                                    mView.hideLoading();
                                    mView.refreshList(gameListBean.getData());
                                    if(gameListBean.getTotal()!=0 && gameListBean.getTotal()>mView.getDatas().size()){
                                        mView.getTagGameListAdapter().loadMoreComplete();
                                    }else{
                                        mView.getTagGameListAdapter().loadMoreEnd();
                                    }
                                } else {
                                    // An empty next page means the tag has no more games, so
                                    // load-more ends and the current rows stay.
                                    mView.mSwipeRefresh.setVisibility(View.VISIBLE);
                                    mView.hideLoading();
                                    mView.getTagGameListAdapter().loadMoreEnd();
                                }
                            } else {
                                // A null bean or null list on a next page is treated as a footer
                                // failure and not as an empty result.
                                mView.mSwipeRefresh.setVisibility(View.VISIBLE);
                                mView.hideLoading();
                                mView.getTagGameListAdapter().loadMoreFail();
                            }
                        }
                    }
                });
    }

    @Override
    public void getMoreData() {
        // The page number comes from mView.getPage(), so the view must increment it before this
        // call or the same page is fetched again.
        getData(false);
    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // A throwing bus handler is logged and does not propagate, and the subscription is stored
        // under this presenter.
        Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        // Cancels every subscription stored under this presenter by registerRxBus.
        mRxBus.unSubscribe(this);
    }
}
