/*
 * Presenter for the personal-center screen: getData asks MineMainModel for the user's data, which
 * arrives through onSuccess into updateView or through onFailure into loadFail. Changes to the
 * loading indicator arrive separately as loadActionBack codes.
 */
package com.raldanor.mvp.module.mine.presenter;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.object.table.UserInfo;
import com.raldanor.mvp.api.object.table.UserInfoDao;
import com.raldanor.mvp.module.mine.model.MineMainModel;
import com.raldanor.mvp.module.mine.view.MineMainView;
import com.raldanor.mvp.rxbus.RxBus;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 个人中心
 */
public class MineMainPresenterImpl implements MineMainPresenter<UserInfo> {

    private final MineMainView mView;
    private final UserInfoDao mDbDao;
    private final RxBus mRxBus;
    private final MineMainModel mModel;

    public MineMainPresenterImpl(MineMainView view, UserInfoDao dbDao, RxBus rxBus, MineMainModel model) {
        mView = view;
        mDbDao = dbDao;
        mRxBus = rxBus;
        mModel = model;
    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        final Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        mRxBus.unSubscribe(this);
    }

    @Override
    public void getData(boolean isRefresh) {
        // isRefresh has no effect; every call triggers the same load.
        mModel.loadUserMsg(this);
    }

    @Override
    public void getMoreData() {
    }

    @Override
    public void onSuccess(UserInfo userInfo) {
        // userInfo is passed as received, including null.
        mView.updateView(userInfo);
    }

    @Override
    public void onFailure(String msg, Exception e) {
        // Only msg reaches the view; the exception is dropped.
        mView.loadFail(msg);
    }

    // 1: request started, 2: finished, 3: failed
    @Override
    public void loadActionBack(int code, Object obj) {
        // Codes other than 1, 2 and 3 are ignored, and no code is forwarded to the view as is.
        if (code == 1) {
            mView.showLoading();
        } else if (code == 2) {
            mView.hideLoading();
        } else if (code == 3) {
            mView.hideLoading();
            // A null obj yields a null message rather than the text "null"; otherwise toString is
            // used, so an exception shows its class name and message.
            mView.loadFail(obj == null ? null : obj.toString());
        }
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return mView.bindToLife();
    }
}
