/*
 * Logs a user in. The password is encrypted by RSACodeHelper and sent with the username through
 * RetrofitApi.login, and the login button stays disabled with loading shown while the request
 * runs. On success the returned UserInfo is saved and used for the push alias and the analytics
 * sign-in, and a LoginEvent is posted on the injected bus. On error the message goes to a snackbar
 * or a toast. Subscriptions from registerRxBus are recorded under this presenter so
 * unregisterRxBus can remove them together.
 */
package com.raldanor.mvp.module.login.presenter;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.NonZeroException;
import com.raldanor.mvp.api.RetrofitApi;
import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.api.object.table.UserInfo;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.module.login.LoginActivity;
import com.raldanor.mvp.rxbus.RxBus;
import com.raldanor.mvp.rxbus.event.LoginEvent;
import com.raldanor.mvp.utils.RSACodeHelper;
import com.raldanor.mvp.utils.SnackbarUtils;
import com.raldanor.mvp.utils.ToastUtils;
import com.raldanor.mvp.utils.UmengPushHelper;
import com.umeng.analytics.MobclickAgent;
import com.yx19196.yllive.AndroidApplication;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

public class LoginPresenter implements IRxBusPresenter {

    private LoginActivity mView;

    private final RxBus mRxBus;

    public LoginPresenter(LoginActivity mView, RxBus rxBus) {
        this.mView = mView;
        this.mRxBus = rxBus;
    }

    @Override
    public void getData(boolean isReload) {

    }

    @Override
    public void getMoreData() {

    }

    @Override
    public void unregisterRxBus() {
        // Pairs with registerRxBus and removes what it filed under this presenter.
        mRxBus.unSubscribe(this);
    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> act) {
        Subscription subscription = mRxBus.doSubscribe(eventType,
                act, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.toString());
                    }
                });
        // Filing the subscription under this presenter is what lets unregisterRxBus find it later.
        mRxBus.addSubscription(this, subscription);
    }


    public void login(String username, String passwd) {

        BaseAction.request(RetrofitApi.login(username, RSACodeHelper.cPriEncrypt(
                AndroidApplication.getApplication(), passwd)), new Action0() {
            @Override
            public void call() {
                mView.mTvLogin.setEnabled(false);
                mView.showLoading();
            }
        }, mView.bindToLife(), new Subscriber<BaseEntity<UserInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Both UI resets come first, so the screen is usable again whatever the error.
                // NonZeroException messages use a top snackbar and others use a toast.
                mView.hideLoading();
                mView.mTvLogin.setEnabled(true);
                Logger.e(e.toString());
                if (e instanceof NonZeroException) {
                    SnackbarUtils.showTopSnackbar(mView, e.getMessage(), false, true);
                } else {
                    ToastUtils.showToast(e.getMessage());
                }
            }

            @Override
            public void onNext(BaseEntity<UserInfo> data) {
                mView.hideLoading();
                mView.mTvLogin.setEnabled(true);
                // data.getData() is read for storage, the alias and the user id, so a success
                // response is expected to carry a UserInfo.
                AndroidApplication.getInstances().getmUserProvider().saveUserInfo(data.getData());
                UmengPushHelper.getInstance().setExclusiveAlias(data.getData().getUserName());
                MobclickAgent.onEvent(mView.getBaseContext(), "action_login_success");
                MobclickAgent.onProfileSignIn(data.getData().getUser_id());
                // Posted on mRxBus, the bus injected with this presenter, not on the application's
                // bus instance.
                mRxBus.post(new LoginEvent());
            }
        });
    }

}
