/*
 * Holds only an RxBus and lets the download screen subscribe to bus events under this presenter,
 * then drop them by the same key. It loads no data, so getData and getMoreData have nothing to do.
 */
package com.raldanor.mvp.module.download.presenter;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 下载管理界面 Presenter：只负责事件的注册和注销
 */
public class DownloadPresenter implements IRxBusPresenter {

    private final RxBus mRxBus;

    public DownloadPresenter(RxBus rxBus) {
        mRxBus = rxBus;
    }

    @Override
    public void getData(boolean isRefresh) {
    }

    @Override
    public void getMoreData() {
    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // Bus errors are logged and not rethrown, so a failing event stream does not reach the
        // caller's action.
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
        // Passes this presenter as the key, the same key used by addSubscription above.
        mRxBus.unSubscribe(this);
    }
}
