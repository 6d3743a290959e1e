/*
 * Wraps ForgetPasswdTelSeconedModule.provideVideosPresenter in the Provider interface. It stores
 * the module and a bus provider, and each get() takes a bus and builds a presenter through the
 * module. Since nothing is remembered here, a single presenter per component depends on a wrapper
 * such as DoubleCheck.
 */
package com.raldanor.mvp.module.login.module;

import com.raldanor.mvp.module.login.presenter.ForgetPasswdTelSeconedPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgetPasswdTelSeconedModule_ProvideVideosPresenterFactory implements Factory<ForgetPasswdTelSeconedPresenter> {
    private final ForgetPasswdTelSeconedModule module;

    private final Provider<RxBus> rxBusProvider;

    /**
     * The asserts are skipped unless assertions are enabled, in which case a null would only show
     * up later, in get().
     */
    public ForgetPasswdTelSeconedModule_ProvideVideosPresenterFactory(ForgetPasswdTelSeconedModule module, Provider<RxBus> rxBusProvider) {
        assert module != null;
        this.module = module;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    @Override
    public ForgetPasswdTelSeconedPresenter get() {
        // Rejects a null presenter from the module with a NullPointerException carrying the
        // message below.
        return Preconditions.checkNotNull(
                module.provideVideosPresenter(rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ForgetPasswdTelSeconedPresenter> create(ForgetPasswdTelSeconedModule module, Provider<RxBus> rxBusProvider) {
        return new ForgetPasswdTelSeconedModule_ProvideVideosPresenterFactory(module, rxBusProvider);
    }
}
