/*
 * Wraps ForgetPasswdTelFirstModule.provideVideosPresenter as a Provider. The module and a bus
 * provider are fixed at construction; each get() asks the provider for a bus and the module for a
 * presenter. No caching happens here, so one shared presenter needs a wrapper such as DoubleCheck
 * in the component.
 */
package com.raldanor.mvp.module.login.module;

import com.raldanor.mvp.module.login.presenter.ForgetPasswdTelFirstPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgetPasswdTelFirstModule_ProvideVideosPresenterFactory implements Factory<ForgetPasswdTelFirstPresenter> {
    private final ForgetPasswdTelFirstModule module;

    private final Provider<RxBus> rxBusProvider;

    /**
     * With assertions disabled these checks do nothing, and a null argument only fails once get()
     * runs.
     */
    public ForgetPasswdTelFirstModule_ProvideVideosPresenterFactory(ForgetPasswdTelFirstModule module, Provider<RxBus> rxBusProvider) {
        assert module != null;
        this.module = module;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    @Override
    public ForgetPasswdTelFirstPresenter get() {
        // A null from the module is turned into a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideVideosPresenter(rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ForgetPasswdTelFirstPresenter> create(ForgetPasswdTelFirstModule module, Provider<RxBus> rxBusProvider) {
        return new ForgetPasswdTelFirstModule_ProvideVideosPresenterFactory(module, rxBusProvider);
    }
}
