/*
 * Resets a password for a phone number. The new password is encrypted by RSACodeHelper with the
 * application context and sent through RetrofitApi.updatePassword. While the request runs, the
 * reset button is disabled and loading is shown, and success or error restores both. On success it
 * also posts a FinishEvent naming ForgetPasswdTelFirstActivity and closes this screen.
 * Subscriptions made through registerRxBus are filed under this presenter in the bus, so
 * unregisterRxBus can remove them together.
 */
package com.raldanor.mvp.module.login.presenter;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.NonZeroException;
import com.raldanor.mvp.api.RetrofitApi;
import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.module.login.ForgetPasswdTelFirstActivity;
import com.raldanor.mvp.module.login.ForgetPasswdTelSeconedActivity;
import com.raldanor.mvp.rxbus.RxBus;
import com.raldanor.mvp.rxbus.event.FinishEvent;
import com.raldanor.mvp.utils.RSACodeHelper;
import com.raldanor.mvp.utils.SnackbarUtils;
import com.raldanor.mvp.utils.ToastUtils;
import com.yx19196.yllive.AndroidApplication;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

public class ForgetPasswdTelSeconedPresenter implements IRxBusPresenter {

    private ForgetPasswdTelSeconedActivity mView;

    private final RxBus mRxBus;

    public ForgetPasswdTelSeconedPresenter(ForgetPasswdTelSeconedActivity mView, RxBus rxBus) {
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
        // Removes the subscriptions that registerRxBus recorded under this presenter.
        mRxBus.unSubscribe(this);
    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> act) {
        Subscription subscription = mRxBus.doSubscribe(eventType,
                act, new Action1<Throwable>() {
                    // Errors from the event stream are only logged here.
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.toString());
                    }
                });
        mRxBus.addSubscription(this, subscription);
    }


    public void resetPasswd(String telnum, String passwd) {

        // The Action0 disables the reset button and shows loading, and both are undone in onError
        // and in onNext.
        BaseAction.request(RetrofitApi.updatePassword(telnum, RSACodeHelper.cPriEncrypt(AndroidApplication.getApplication(), passwd), null), new Action0() {
            @Override
            public void call() {
                mView.mTvReset.setEnabled(false);
                mView.showLoading();
            }
        }, mView.bindToLife(), new Subscriber<BaseEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Re-enabling the button lets the user retry. A NonZeroException message goes to a
                // top snackbar and any other error text goes to a toast.
                mView.mTvReset.setEnabled(true);
                mView.hideLoading();
                Logger.e(e.toString());
                if (e instanceof NonZeroException) {
                    SnackbarUtils.showTopSnackbar(mView, e.getMessage(), false, true);
                } else {
                    ToastUtils.showToast(e.getMessage());
                }
            }

            @Override
            public void onNext(BaseEntity s) {
                mView.mTvReset.setEnabled(true);
                mView.hideLoading();
                ToastUtils.showToast("修改密码成功，请登录");
                // The event is posted on the application's RxBus, not the injected mRxBus, and
                // names ForgetPasswdTelFirstActivity as the screen to finish. This screen then
                // closes through onChildBackPressed.
                AndroidApplication.getInstances().getRxBus().post(new FinishEvent(ForgetPasswdTelFirstActivity.class));
                mView.onChildBackPressed();
            }
        });
    }
}
