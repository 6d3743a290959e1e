/*
 * Loads UserInfo through RetrofitApiZG.getUserInfo, stores it in the application's user provider
 * and then hands it to the presenter. Progress goes through loadActionBack as bare numbers rather
 * than named constants: 1 from the Action0 given to BaseAction.request, 2 on completion and 3 on
 * error.
 */
package com.raldanor.mvp.module.mine.model;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApiZG;
import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.api.object.table.UserInfo;
import com.raldanor.mvp.module.mine.presenter.MineMainPresenter;
import com.yx19196.yllive.AndroidApplication;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;

public class MineMainModelImpl implements MineMainModel<UserInfo> {
    public MineMainModelImpl() {
    }

    @Override
    public void loadUserMsg(final MineMainPresenter<UserInfo> presenter) {
        Observable<BaseEntity<UserInfo>> observable = RetrofitApiZG.getUserInfo();
        BaseAction.request(observable, new Action0() {
            @Override
            public void call() {
                presenter.loadActionBack(1, null);
            }
        }, presenter.bindToLife(), new Subscriber<BaseEntity<UserInfo>>() {
            @Override
            public void onCompleted() {
                presenter.loadActionBack(2, null);
            }
            @Override
            public void onError(Throwable e) {
                Logger.e(e.toString());
                presenter.loadActionBack(3, null);
            }
            @Override
            public void onNext(BaseEntity<UserInfo> baseEntity) {
                // The provider is updated before the presenter is called, so code that reads the
                // provider from onSuccess sees the new data; whatever getData() returns, null
                // included, is passed to both.
                AndroidApplication.getInstances().getmUserProvider().updataUser(baseEntity.getData());
                presenter.onSuccess(baseEntity.getData());
            }
        });
    }
}
