/*
 * Wraps three password-related requests, two through RetrofitApi and one through RetrofitApiZG,
 * and reports their outcomes to a UPasswordPresenter with loadActionBack codes. Each method passes
 * an empty Action0 and presenter.bindToLife() to BaseAction.request. Errors are printed, logged
 * and shown as a toast with the exception message. changePasd encrypts the passwords with
 * RSACodeHelper.cPriEncrypt before they are sent.
 */
package com.raldanor.mvp.module.mine.model;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApi;
import com.raldanor.mvp.api.RetrofitApiZG;
import com.raldanor.mvp.api.object.UserNameInfo;
import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.module.mine.presenter.UPasswordPresenter;
import com.raldanor.mvp.utils.RSACodeHelper;
import com.raldanor.mvp.utils.ToastUtils;
import com.yx19196.yllive.AndroidApplication;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;

public class UPasswordModelImpl implements UPasswordModel {

    /**
     * The type of loadActionBack's second argument depends on the code: a List of UserNameInfo for
     * code_01 and a String for the others.
     */
    public static final int code_01 = 1;//加载成功
    public static final int code_02 = 2;//修改成功
    public static final int code_03 = 3;//获取验证码成功
    public static final int code_04 = 4;//获取帐号列表失败
    public static final int code_05 = 5;//修改密码失败

    public UPasswordModelImpl() { }

    @Override
    public void getPhoneCode(final UPasswordPresenter presenter, String phone) {
        Observable<BaseEntity> observable = RetrofitApi.getCode(phone);
        BaseAction.request(observable, new Action0() {
            @Override
            public void call() {
            }
        }, presenter.bindToLife(), new Subscriber<BaseEntity>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Logger.e(e.toString());
                ToastUtils.showToast(e.getMessage());
            }
            @Override
            public void onNext(BaseEntity data) {
                // Success sends code_03 with an empty message, whatever the response body holds.
                presenter.loadActionBack(code_03, "");
            }
        });
    }

    @Override
    public void getAccountArray(final UPasswordPresenter presenter, String phone, String code) {
        Observable<BaseEntity<List<UserNameInfo>>> observable = RetrofitApiZG.getPhoneUserName(phone, code);
        BaseAction.request(observable, new Action0() {
            @Override
            public void call() {
            }
        }, presenter.bindToLife(), new Subscriber<BaseEntity<List<UserNameInfo>>>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Logger.e(e.toString());
                ToastUtils.showToast(e.getMessage());
                presenter.loadActionBack(code_04, e.getMessage());
            }
            @Override
            public void onNext(BaseEntity<List<UserNameInfo>> baseEntity) {
                // The account list goes to the presenter as the payload of code_01.
                presenter.loadActionBack(code_01, baseEntity.getData());
            }
        });
    }

    @Override
    public void changePasd(final UPasswordPresenter presenter, String account, String password, String newPassword) {
        // mPasword stays null when no current password is given, and that null is sent as it is;
        // the new password is always encrypted.
        String mPasword = null;
        if (password != null) {
            mPasword = RSACodeHelper.cPriEncrypt(AndroidApplication.getApplication(), password);
        }
        String mNewPassword = RSACodeHelper.cPriEncrypt(AndroidApplication.getApplication(), newPassword);
        // updatePassword takes the new password before the old one, the reverse of this method's
        // parameter order.
        Observable<BaseEntity> observable = RetrofitApi.updatePassword(account, mNewPassword, mPasword);
        BaseAction.request(observable, new Action0() {
            @Override
            public void call() {
            }
        }, presenter.bindToLife(), new Subscriber<BaseEntity>() {
            @Override
            public void onCompleted() { }
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Logger.e(e.toString());
                ToastUtils.showToast(e.getMessage());
                presenter.loadActionBack(code_05, e.getMessage());
            }
            @Override
            public void onNext(BaseEntity data) {
                // The presenter receives a fixed success text as the message.
                presenter.loadActionBack(code_02, "密码修改成功");
            }
        });
    }
}
