/*
 * Supplies LoginPresenter: the module keeps the LoginActivity it was created with, and
 * provideVideosPresenter builds the presenter from that activity and the component's RxBus.
 */
package com.raldanor.mvp.module.login.module;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.login.LoginActivity;
import com.raldanor.mvp.module.login.presenter.LoginPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {
    /**
     * Held from construction, so each presenter this module builds talks to the same activity.
     */
    private final LoginActivity mView;

    public LoginModule(LoginActivity view) {
        mView = view;
    }

    @PerActivity
    @Provides
    public LoginPresenter provideVideosPresenter(RxBus rxBus) {
        return new LoginPresenter(mView, rxBus);
    }
}
