/*
 * Supplies the presenter for ForgetPasswdAccountFirstActivity: the module holds the activity it
 * was built with, and provideVideosPresenter pairs that activity with the RxBus the component
 * passes in.
 */
package com.raldanor.mvp.module.login.module;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.login.ForgetPasswdAccountFirstActivity;
import com.raldanor.mvp.module.login.presenter.ForgetPasswdAccountFirstPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class ForgetPasswdAccountFirstModule {
    /**
     * Fixed at construction, so every presenter this module builds is bound to that one activity.
     */
    private final ForgetPasswdAccountFirstActivity mView;

    public ForgetPasswdAccountFirstModule(ForgetPasswdAccountFirstActivity view) {
        mView = view;
    }

    @PerActivity
    @Provides
    public ForgetPasswdAccountFirstPresenter provideVideosPresenter(RxBus rxBus) {
        return new ForgetPasswdAccountFirstPresenter(mView, rxBus);
    }
}
