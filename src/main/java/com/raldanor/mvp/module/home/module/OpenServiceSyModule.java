/*
 * Dagger module that binds one OpenServiceChildSyFragment to a @PerFragment OpenServiceSyPresenter
 * built from that fragment and the shared RxBus.
 */
package com.raldanor.mvp.module.home.module;

import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.module.home.OpenServiceChildSyFragment;
import com.raldanor.mvp.module.home.presenter.OpenServiceSyPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Provides;

@dagger.Module
public class OpenServiceSyModule {
    /**
     * The fragment given at construction, used as the presenter's view.
     */
    private final OpenServiceChildSyFragment mView;

    public OpenServiceSyModule(OpenServiceChildSyFragment view) {
        this.mView = view;
    }

    @PerFragment
    @Provides
    public OpenServiceSyPresenter provideOpenServicePresenter(RxBus rxBus) {
        return new OpenServiceSyPresenter(mView, rxBus);
    }
}
