/*
 * Turns RegisterOneModule.provideVideosPresenter into a Provider. It keeps the module and a bus
 * provider, and each get() asks for a bus and builds a presenter through the module.
 * DaggerRegisterOneComponent wraps this factory in DoubleCheck, which is what makes the presenter
 * shared there.
 */
package com.raldanor.mvp.module.login.module;

import com.raldanor.mvp.module.login.presenter.RegisterOnePresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterOneModule_ProvideVideosPresenterFactory implements Factory<RegisterOnePresenter> {
    private final RegisterOneModule module;

    private final Provider<RxBus> rxBusProvider;

    /**
     * Checked only when JVM assertions are on; otherwise a null is stored and surfaces in get().
     */
    public RegisterOneModule_ProvideVideosPresenterFactory(RegisterOneModule module, Provider<RxBus> rxBusProvider) {
        assert module != null;
        this.module = module;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    @Override
    public RegisterOnePresenter get() {
        // A null presenter from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideVideosPresenter(rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RegisterOnePresenter> create(RegisterOneModule module, Provider<RxBus> rxBusProvider) {
        return new RegisterOneModule_ProvideVideosPresenterFactory(module, rxBusProvider);
    }
}
