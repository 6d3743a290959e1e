/*
 * Supplies the presenter for ForgetPasswdTelSeconedActivity; provideVideosPresenter builds it from
 * the activity kept since construction and the RxBus given by the component.
 */
package com.raldanor.mvp.module.login.module;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.login.ForgetPasswdTelSeconedActivity;
import com.raldanor.mvp.module.login.presenter.ForgetPasswdTelSeconedPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class ForgetPasswdTelSeconedModule {
    /**
     * Assigned once, so every presenter this module creates points at that activity.
     */
    private final ForgetPasswdTelSeconedActivity mView;

    public ForgetPasswdTelSeconedModule(ForgetPasswdTelSeconedActivity view) {
        mView = view;
    }

    @PerActivity
    @Provides
    public ForgetPasswdTelSeconedPresenter provideVideosPresenter(RxBus rxBus) {
        return new ForgetPasswdTelSeconedPresenter(mView, rxBus);
    }
}
