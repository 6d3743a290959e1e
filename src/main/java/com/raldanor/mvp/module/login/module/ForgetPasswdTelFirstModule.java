/*
 * Supplies the presenter for ForgetPasswdTelFirstActivity, joining the activity held since
 * construction with the RxBus that the component passes to provideVideosPresenter.
 */
package com.raldanor.mvp.module.login.module;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.login.ForgetPasswdTelFirstActivity;
import com.raldanor.mvp.module.login.presenter.ForgetPasswdTelFirstPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class ForgetPasswdTelFirstModule {
    /**
     * Captured at construction; every presenter built here receives this same activity.
     */
    private final ForgetPasswdTelFirstActivity mView;

    public ForgetPasswdTelFirstModule(ForgetPasswdTelFirstActivity view) {
        mView = view;
    }

    @PerActivity
    @Provides
    public ForgetPasswdTelFirstPresenter provideVideosPresenter(RxBus rxBus) {
        return new ForgetPasswdTelFirstPresenter(mView, rxBus);
    }
}
