/*
 * Thin presenter for password changes: each request method passes its arguments straight to
 * UPasswordModel with this presenter as callback. Every code the model reports through
 * loadActionBack goes to the view unchanged. It keeps no state, so it does not check that a code
 * was requested before asking for the account list or changing a password.
 */
package com.raldanor.mvp.module.mine.presenter;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.module.mine.model.UPasswordModel;
import com.raldanor.mvp.module.mine.view.UPasswordView;
import com.raldanor.mvp.rxbus.RxBus;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 修改密码：已绑手机的用户凭验证码选账号改密码，未绑手机的用户凭旧密码改密码
 */
public class UPasswordPresenterImpl implements UPasswordPresenter<BaseEntity> {

    private final RxBus mRxBus;
    private final UPasswordView mView;
    private final UPasswordModel mModel;

    public UPasswordPresenterImpl(RxBus rxBus, UPasswordView view, UPasswordModel model) {
        mRxBus = rxBus;
        mView = view;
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
    }

    @Override
    public void getMoreData() {
    }

    @Override
    public void getPhoneCode(String phone) {
        mModel.getPhoneCode(this, phone);
    }

    @Override
    public void getAccountArray(String phone, String code) {
        // phone and code are passed as given; no format or empty check happens here.
        mModel.getAccountArray(this, phone, code);
    }

    /**
     * @param account     要修改密码的账号
     * @param oldPassword 旧密码（凭验证码修改时为 null）
     * @param newPassword 新密码
     */
    @Override
    public void changePasd(String account, String oldPassword, String newPassword) {
        // A null oldPassword is passed through unchanged; this method does not choose between the
        // two flows.
        mModel.changePasd(this, account, oldPassword, newPassword);
    }

    @Override
    public void loadActionBack(int code, Object obj) {
        // No code is interpreted here, so showing or hiding loading is up to the view.
        mView.loadActionBack(code, obj);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return mView.bindToLife();
    }
}
