/*
 * Wraps RegisterModule.provideVideosPresenter as a Provider. It stores the module and a bus
 * provider; every get() fetches the bus, calls the module and returns that result without keeping
 * it, so sharing one presenter depends on the component wrapping this factory.
 */
package com.raldanor.mvp.module.login.module;

import com.raldanor.mvp.module.login.presenter.RegisterPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterModule_ProvideVideosPresenterFactory implements Factory<RegisterPresenter> {
    private final RegisterModule module;

    private final Provider<RxBus> rxBusProvider;

    /**
     * These asserts run only with assertions enabled; otherwise null arguments are accepted and
     * fail at get().
     */
    public RegisterModule_ProvideVideosPresenterFactory(RegisterModule module, Provider<RxBus> rxBusProvider) {
        assert module != null;
        this.module = module;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    @Override
    public RegisterPresenter get() {
        // Throws NullPointerException with the message below if the module returns null.
        return Preconditions.checkNotNull(
                module.provideVideosPresenter(rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RegisterPresenter> create(RegisterModule module, Provider<RxBus> rxBusProvider) {
        return new RegisterModule_ProvideVideosPresenterFactory(module, rxBusProvider);
    }
}
