/*
 * Adapts ForgetPasswdAccountFirstModule.provideVideosPresenter to a Provider. The module and a bus
 * provider are stored at construction, and each get() pulls a bus and calls the module once.
 * Nothing is cached here, so a single shared presenter only results when a component wraps this
 * factory, for example in DoubleCheck.
 */
package com.raldanor.mvp.module.login.module;

import com.raldanor.mvp.module.login.presenter.ForgetPasswdAccountFirstPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgetPasswdAccountFirstModule_ProvideVideosPresenterFactory implements Factory<ForgetPasswdAccountFirstPresenter> {
    private final ForgetPasswdAccountFirstModule module;

    private final Provider<RxBus> rxBusProvider;

    /**
     * The asserts take effect only with JVM assertions enabled; otherwise a null argument is
     * stored and fails later, inside get().
     */
    public ForgetPasswdAccountFirstModule_ProvideVideosPresenterFactory(ForgetPasswdAccountFirstModule module, Provider<RxBus> rxBusProvider) {
        assert module != null;
        this.module = module;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    @Override
    public ForgetPasswdAccountFirstPresenter get() {
        // A null presenter from the module becomes a NullPointerException carrying this message
        // instead of being returned.
        return Preconditions.checkNotNull(
                module.provideVideosPresenter(rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ForgetPasswdAccountFirstPresenter> create(ForgetPasswdAccountFirstModule module, Provider<RxBus> rxBusProvider) {
        return new ForgetPasswdAccountFirstModule_ProvideVideosPresenterFactory(module, rxBusProvider);
    }
}
