/*
 * Supplies the presenter for ForgetPasswdAccountSeconedActivity: the activity is stored when the
 * module is built, and provideVideosPresenter combines it with the RxBus the component provides.
 */
package com.raldanor.mvp.module.login.module;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.login.ForgetPasswdAccountSeconedActivity;
import com.raldanor.mvp.module.login.presenter.ForgetPasswdAccountSeconedPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class ForgetPasswdAccountSeconedModule {
    /**
     * Set once in the constructor, so each presenter from this module targets the same activity.
     */
    private final ForgetPasswdAccountSeconedActivity mView;

    public ForgetPasswdAccountSeconedModule(ForgetPasswdAccountSeconedActivity view) {
        mView = view;
    }

    @PerActivity
    @Provides
    public ForgetPasswdAccountSeconedPresenter provideVideosPresenter(RxBus rxBus) {
        return new ForgetPasswdAccountSeconedPresenter(mView, rxBus);
    }
}
