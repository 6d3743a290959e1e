/*
 * Dagger module that builds GuanzhuActivity's @PerActivity presenter. While building it, the
 * module derives a flag from the application's introduction text and hands that flag to the
 * presenter.
 */
package com.raldanor.mvp.module.mine.dagger.module;

import android.text.TextUtils;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.mine.model.GuanzhuModelImpl;
import com.raldanor.mvp.module.mine.presenter.GuanzhuPresenter;
import com.raldanor.mvp.module.mine.presenter.GuanzhuPresenterImpl;
import com.raldanor.mvp.module.mine.widget.GuanzhuActivity;
import com.raldanor.mvp.rxbus.RxBus;
import com.yx19196.yllive.AndroidApplication;

import dagger.Module;
import dagger.Provides;

@Module
public class GuanzhuModule {
    private final GuanzhuActivity mView;

    public GuanzhuModule(GuanzhuActivity view) {
        mView = view;
    }

    @PerActivity
    @Provides
    public GuanzhuPresenter provideGuanzhuPresenter(DaoSession daoSession, RxBus rxBus) {
        boolean isAuth;
        // The flag is true only when the introduction is neither exactly "0" nor blank after
        // trimming. "0" gives false, "  " gives false, and "abc" gives true. The flag is computed
        // when the presenter is built, so later changes to the introduction do not reach this
        // presenter.
        isAuth = !AndroidApplication.getInstances().getIntroduction().equals("0")
                &&
                !TextUtils.isEmpty(AndroidApplication.getInstances().getIntroduction().trim());
        return new GuanzhuPresenterImpl(rxBus, mView, new GuanzhuModelImpl(), isAuth);
    }
}
