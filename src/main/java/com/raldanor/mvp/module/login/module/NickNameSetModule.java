/*
 * Supplies NickNameSetPresenter: the module holds the NickNameSetActivity passed to its
 * constructor, and provideVideosPresenter pairs it with the RxBus that the component supplies.
 */
package com.raldanor.mvp.module.login.module;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.login.NickNameSetActivity;
import com.raldanor.mvp.module.login.presenter.NickNameSetPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class NickNameSetModule {
    /**
     * Fixed at construction, so every presenter this module produces is bound to that activity.
     */
    private final NickNameSetActivity mView;

    public NickNameSetModule(NickNameSetActivity view) {
        mView = view;
    }

    @PerActivity
    @Provides
    public NickNameSetPresenter provideVideosPresenter(RxBus rxBus) {
        return new NickNameSetPresenter(mView, rxBus);
    }
}
