/*
 * Dagger module that holds the RegisterActivity given to its constructor and supplies a
 * RegisterPresenter built from it and the injected RxBus.
 */
package com.raldanor.mvp.module.login.module;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.login.RegisterActivity;
import com.raldanor.mvp.module.login.presenter.RegisterPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterModule {
    private final RegisterActivity mView;

    public RegisterModule(RegisterActivity view) {
        mView = view;
    }

    /**
     * The PerActivity scope lets the component that owns this module reuse one presenter.
     */
    @PerActivity
    @Provides
    public RegisterPresenter provideVideosPresenter(RxBus rxBus) {
        return new RegisterPresenter(mView, rxBus);
    }
}
