/*
 * Dagger module that keeps the RegisterOneActivity passed to its constructor and uses it, with the
 * injected RxBus, to build a RegisterOnePresenter.
 */
package com.raldanor.mvp.module.login.module;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.login.RegisterOneActivity;
import com.raldanor.mvp.module.login.presenter.RegisterOnePresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterOneModule {
    private final RegisterOneActivity mView;

    public RegisterOneModule(RegisterOneActivity view) {
        mView = view;
    }

    /**
     * Scoped PerActivity, so the component that owns this module hands out one shared presenter.
     */
    @PerActivity
    @Provides
    public RegisterOnePresenter provideVideosPresenter(RxBus rxBus) {
        return new RegisterOnePresenter(mView, rxBus);
    }
}
