/*
 * Passes the initial user load, profile updates and head image uploads to UserEditModel, with
 * itself as the callback. Each model result is handed straight to UserEditView without being
 * checked. Bus subscriptions are stored under this presenter, so unregisterRxBus releases all of
 * them together.
 */
package com.raldanor.mvp.module.mine.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.object.table.UserInfo;
import com.raldanor.mvp.api.object.table.UserInfoDao;
import com.raldanor.mvp.module.mine.model.UserEditModel;
import com.raldanor.mvp.module.mine.view.UserEditView;
import com.raldanor.mvp.rxbus.RxBus;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Subscription;
import rx.functions.Action1;

public class UserEditPresenterImpl implements UserEditPresenter<UserInfo> {
    private final UserEditView mView;
    private final RxBus mRxBus;
    private final UserInfoDao mUserDao;
    private final  UserEditModel mModel;

    public UserEditPresenterImpl(UserEditView view, RxBus rxBus, UserInfoDao userDao, UserEditModel model) {
        mView = view;
        mRxBus = rxBus;
        mUserDao = userDao;
        mModel = model;
    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // Errors raised on the subscription are only logged and never reach the view.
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
        // isRefresh is ignored, so every call makes the same user load.
        mModel.loadUserMsg(this);
    }

    @Override
    public void getMoreData() {

    }

    @Override
    public void onSuccess() {
        // No data is passed; the view only learns that the change succeeded.
        mView.changeSuccess();
    }

    @Override
    public void onFailure(String msg) {
        mView.changeFail(msg);
    }



    @Override
    public void uploadHeanToOSS(Context context, Bitmap uploadHean) {
        mModel.uploadHeanToOSS(this,context,uploadHean);
    }

    @Override
    public void uploadHeadResult(int statuCode, String url) {
        // The status code and URL reach the view unchanged; the presenter does not interpret them.
        mView.uploadHeadResult(statuCode,url);
    }

    @Override
    public void finishActivity() {
        // Closing the screen is handed to the model rather than the view.
        mModel.finishActivity();
    }



    @Override
    public void loadActionBack(int code, Object obj) {
        // Every code is passed through as it is, unlike GuanzhuPresenterImpl, which handles codes
        // 1 to 4 itself.
        mView.loadActionBack(code, obj);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return mView.bindToLife();
    }

    @Override
    public void updateUserInfo(UserInfo userInfo) {
        mModel.updateUserInfo(this ,userInfo);
    }

    @Override
    public RxBus getRxBus() {
        return mRxBus;
    }
}
