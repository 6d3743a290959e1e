/*
 * Loads the task center home data and performs the sign-in report, driving the activity's layouts,
 * loading view and sign result callbacks. getData shows a loading state, then either shows the
 * content layout with the received data or routes to the network error view. sign reports the
 * task, passes the sign count, integral and title to the view, and reloads the home data 860 ms
 * later without hiding the layouts. RxBus subscriptions are filed under this presenter for release
 * together.
 */
package com.raldanor.mvp.module.task.presenter;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApi;
import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.api.object.bean.ReportingInfo;
import com.raldanor.mvp.api.object.bean.TaskHomeInfo;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.module.task.TaskMainActivity;
import com.raldanor.mvp.rxbus.RxBus;
import com.raldanor.mvp.utils.ToastUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 说明：任务中心Presenter
 */

public class TaskMainPresenter implements IRxBusPresenter {

    private final TaskMainActivity mView;
    private final RxBus mRxBus;

    public TaskMainPresenter(TaskMainActivity view, RxBus rxBus) {
        mView = view;
        mRxBus = rxBus;
    }

    @Override
    public void getData(final boolean isRefresh) {
        BaseAction.request(RetrofitApi.getTaskHomeData(),
                new Action0() {
                    @Override
                    public void call() {
                        // A refresh hides both content layouts before showing the loading view; a
                        // non-refresh reload, such as the one after signing, only shows loading
                        // and keeps the current layouts on screen.
                        if (isRefresh) {
                            mView.mLayoutTaskContent.setVisibility(View.GONE);
                            mView.mLayoutInfo.setVisibility(View.GONE);
                            mView.showLoading();
                        } else {
                            mView.showLoading();
                        }
                    }
                }, mView.bindToLife(), new Subscriber<BaseEntity<TaskHomeInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e, e.getMessage());
                        ToastUtils.showToast(e.getMessage());
                        // Any failure hides both layouts so only the network error view remains.
                        mView.mLayoutTaskContent.setVisibility(View.GONE);
                        mView.mLayoutInfo.setVisibility(View.GONE);
                        mView.showNetError();
                    }

                    @Override
                    public void onNext(BaseEntity<TaskHomeInfo> data) {
                        if (data != null && data.getData() != null) {
                            // Only the task content layout is made visible here; mLayoutInfo keeps
                            // whatever visibility it had.
                            mView.mLayoutTaskContent.setVisibility(View.VISIBLE);
                            mView.hideLoading();
                            mView.showTaskHomeData(data.getData());
                        }else {
                            // A missing body or payload is routed through onError, so it shows the
                            // same error UI as a failed request.
                            onError(new Exception("任务中心数据为null"));
                        }
                    }
                });
    }

    public void sign(){
        // The arguments 0 and 12 are passed to the report request unchanged.
        BaseAction.request(RetrofitApi.reportingTask(0,12),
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
                        Logger.e(e, e.getMessage());
                        ToastUtils.showToast(e.getMessage());
                        mView.signFail();
                    }

                    @Override
                    public void onNext(ReportingInfo data) {
                        // Success is judged by a non-empty title; a null or empty title goes to
                        // the error path with the server's error message.
                        if (data != null && !TextUtils.isEmpty(data.getTitle())) {
                            mView.signSuccess(data.getSignNum(), data.getIntegral(),data.getTitle());

                            // Waits 860 ms before reloading the home data without hiding the
                            // layouts, so the sign result from signSuccess stays in view during
                            // that delay.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getData(false);
                                }
                            },860);
                        }else {
                            onError(new Exception(data.getErrcMsg()));
                        }
                    }
                });
    }

    /**
     * Does nothing, because this presenter loads no further pages.
     */
    @Override
    public void getMoreData() {

    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // Subscribes the action to events of the given type, and logs any error raised through the
        // subscription.
        Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        // The subscription is filed under this presenter, the same key unregisterRxBus passes, so
        // it can be released later.
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        mRxBus.unSubscribe(this);
    }
}
