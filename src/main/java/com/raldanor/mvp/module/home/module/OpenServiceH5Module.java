/*
 * Dagger module that binds one OpenServiceChildH5Fragment to a @PerFragment OpenServiceH5Presenter
 * built from that fragment and the shared RxBus.
 */
package com.raldanor.mvp.module.home.module;

import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.module.home.OpenServiceChildH5Fragment;
import com.raldanor.mvp.module.home.presenter.OpenServiceH5Presenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Provides;

@dagger.Module
public class OpenServiceH5Module {
    /**
     * The fragment given at construction, used as the presenter's view.
     */
    private final OpenServiceChildH5Fragment mView;

    public OpenServiceH5Module(OpenServiceChildH5Fragment view) {
        this.mView = view;
    }

    @PerFragment
    @Provides
    public OpenServiceH5Presenter provideOpenServicePresenter(RxBus rxBus) {
        return new OpenServiceH5Presenter(mView, rxBus);
    }
}
