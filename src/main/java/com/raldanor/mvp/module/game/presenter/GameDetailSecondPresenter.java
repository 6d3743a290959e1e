/*
 * Drives the game detail screen for a game opened again from a detail page. getData() fetches the
 * detail via RetrofitApi and toggles the activity's layouts between content, no-data and
 * network-error states. reportingTask() reports a finished share task and shows the server's title
 * as a toast. registerRxBus() and unregisterRxBus() manage RxBus subscriptions keyed by this
 * presenter, so one unregister call drops every subscription it added.
 */
package com.raldanor.mvp.module.game.presenter;

import android.text.TextUtils;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApi;
import com.raldanor.mvp.api.object.bean.GameDetailBean;
import com.raldanor.mvp.api.object.bean.ReportingInfo;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.module.game.GameDetailSecondActivity;
import com.raldanor.mvp.rxbus.RxBus;
import com.raldanor.mvp.utils.ToastUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 游戏详情（从详情页再次打开的游戏）
 */
public class GameDetailSecondPresenter implements IRxBusPresenter {
    private GameDetailSecondActivity mView;

    private final RxBus mRxBus;

    public GameDetailSecondPresenter(GameDetailSecondActivity view, RxBus rxBus) {
        mView = view;
        mRxBus = rxBus;
    }

    @Override
    public void getData(boolean isRefresh) {
        // The request is built from the view's game id, converted to a string, plus its page tag
        // and its isChannel flag. The view's bindToLife() result is passed along with the
        // subscriber.
        BaseAction.request(RetrofitApi.getGameDetail(String.valueOf(mView.getGame_id()), mView.getPageTag(), mView.isChannel),
                new Action0() {
                    @Override
                    public void call() {

                    }
                },
                mView.bindToLife(),
                new Subscriber<GameDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the detail layout is hidden before the network-error state is
                        // shown, so stale content does not stay visible.
                        Logger.e(e.toString());
                        mView.getLayoutDetail().setVisibility(View.GONE);
                        mView.showNetError();
                    }

                    @Override
                    public void onNext(GameDetailBean data) {
                        // Content is shown only when the bean and its info are both non-null. A
                        // response with a null info falls to the no-data branch, just like a null
                        // response does.
                        if (data != null && data.getInfo() != null) {
                            mView.hideLoading();
                            mView.getLayoutDetail().setVisibility(View.VISIBLE);
                            mView.showBeforTitleLayout();
                            mView.showGameDetailData(data);
                        } else {
                            mView.getLayoutDetail().setVisibility(View.GONE);
                            mView.showNoData();
                        }
                    }
                });
    }

    @Override
    public void getMoreData() {

    }

    /**
     * 上报任务完成（分享游戏）
     */
    public void reportingTask(long game_id, int task_id) {
        BaseAction.request(RetrofitApi.reportingTask(game_id, task_id),
                new Action0() {
                    @Override
                    public void call() {

                    }
                }, mView.bindToLife(), new Subscriber<ReportingInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                    }

                    @Override
                    public void onNext(ReportingInfo data) {
                        // The toast appears only for a non-empty title, so a null response or an
                        // empty title is silent. Errors are only logged and do not notify the
                        // user.
                        if (data != null && !TextUtils.isEmpty(data.getTitle())) {
                            ToastUtils.showToast(data.getTitle());
                        }
                    }
                });
    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // Errors in the event stream are logged through the third argument.
        Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        // The subscription is recorded under this presenter, which lets unregisterRxBus() cancel
        // it together with any others.
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        // Cancels everything registered by this presenter. After this call, registerRxBus() must
        // be called again before more events are handled.
        mRxBus.unSubscribe(this);
    }
}
