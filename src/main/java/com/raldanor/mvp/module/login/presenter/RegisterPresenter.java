/*
 * Drives the registration screen by sending the account, an encrypted password and a verification
 * code to the server, and by requesting verification codes for a phone number. Each request goes
 * through BaseAction.request with three parts: a start action that updates the view, the view's
 * lifecycle binding, and a subscriber that restores the UI on error or success. A successful
 * registration saves the returned user, sets the push alias and analytics sign-in, opens the
 * nickname screen and posts a LoginEvent on the bus. Bus subscriptions made through registerRxBus
 * are stored under this presenter, so unregisterRxBus removes them together.
 */
package com.raldanor.mvp.module.login.presenter;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.NonZeroException;
import com.raldanor.mvp.api.RetrofitApi;
import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.api.object.table.UserInfo;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.module.login.NickNameSetActivity;
import com.raldanor.mvp.module.login.RegisterActivity;
import com.raldanor.mvp.rxbus.RxBus;
import com.raldanor.mvp.rxbus.event.LoginEvent;
import com.raldanor.mvp.utils.RSACodeHelper;
import com.raldanor.mvp.utils.SnackbarUtils;
import com.raldanor.mvp.utils.ToastUtils;
import com.raldanor.mvp.utils.UmengPushHelper;
import com.umeng.analytics.MobclickAgent;
import com.yx19196.yllive.AndroidApplication;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

public class RegisterPresenter implements IRxBusPresenter {

    //rxbus
    private final RxBus mRxBus;
    private RegisterActivity mView;

    public RegisterPresenter(RegisterActivity view, RxBus rxBus) {
        this.mView = view;
        this.mRxBus = rxBus;
    }

    public void register(final String account, String pwd, String code) {
        // Only the password is encrypted before sending; the account and code are passed to
        // RetrofitApi unchanged.
        String encryptPwd = RSACodeHelper.cPriEncrypt(AndroidApplication.getApplication(), pwd);
        Observable observable = RetrofitApi.register(account, encryptPwd, code);
        BaseAction.request(observable, new Action0() {
            @Override
            public void call() {
                // Disabling the register button stops repeat submissions while the request runs;
                // both onError and onNext enable it again.
                mView.mTvReg.setEnabled(false);
                mView.showLoading();
            }
        }, mView.bindToLife(), new Subscriber<BaseEntity<UserInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoading();
                mView.mTvReg.setEnabled(true);
                Logger.e(e.toString());
                // A NonZeroException is shown as a top snackbar with its message, and any other
                // failure is shown as a toast.
                if (e instanceof NonZeroException){
                    SnackbarUtils.showTopSnackbar(mView, e.getMessage(), false, true);
                }else {
                    ToastUtils.showToast(e.getMessage());
                }
            }

            @Override
            public void onNext(BaseEntity<UserInfo> userInfoBaseEntity) {
                mView.hideLoading();
                mView.mTvReg.setEnabled(true);
                //以用户名设置推送别名
                UmengPushHelper.getInstance().setExclusiveAlias(userInfoBaseEntity.getData().getUserName());
                //保存数据
                AndroidApplication.getInstances().getmUserProvider().saveUserInfo(userInfoBaseEntity.getData());
                /**友盟统计*/
                MobclickAgent.onEvent(mView.getBaseContext(), "action_register_success");
                //id标识，可以作为key，以备对用户数据进行分析
                MobclickAgent.onProfileSignIn(userInfoBaseEntity.getData().getUser_id());
                // The nickname screen is opened before this screen closes, and LoginEvent is
                // posted last so bus subscribers see the user info that has already been saved.
                mView.launch(NickNameSetActivity.class, null);
                mView.onChildBackPressed();
                mRxBus.post(new LoginEvent());
            }
        });

    }

    public void getCode(String phone) {
        BaseAction.request(RetrofitApi.getCode(phone), new Action0() {
            @Override
            public void call() {
                // starRun runs as the request starts, before any reply arrives, so a failed send
                // must undo it in onError.
                mView.getmTvGetCode().starRun();
            }
        }, mView.bindToLife(), new Subscriber<BaseEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Reverses the starRun from the start action so the user can request a code again
                // after a failure.
                mView.getmTvGetCode().stopRun();
                Logger.e(e.toString());
                ToastUtils.showToast(e.getMessage());
            }

            @Override
            public void onNext(BaseEntity baseEntity) {
                ToastUtils.showToast("验证码发送成功，请注意查收！");
            }
        });
    }


    @Override
    public void getData(boolean isRefresh) {

    }

    @Override
    public void getMoreData() {

    }

    @Override
    public <T> void registerRxBus(final Class<T> eventType, final Action1<T> action) {
        // Errors thrown by the bus handler are only logged, not passed on to the caller.
        Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        // The subscription is stored under this presenter as its key, which is what
        // unregisterRxBus uses to find it.
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        mRxBus.unSubscribe(this);
    }
}
