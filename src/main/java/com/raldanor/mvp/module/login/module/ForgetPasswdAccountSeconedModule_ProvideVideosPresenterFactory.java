/*
 * Adapts ForgetPasswdAccountSeconedModule.provideVideosPresenter to a Provider. It keeps the
 * module and a bus provider, and every get() fetches a bus and asks the module for a new
 * presenter. It caches nothing itself; scoping depends on the component wrapping this factory,
 * such as with DoubleCheck.
 */
package com.raldanor.mvp.module.login.module;

import com.raldanor.mvp.module.login.presenter.ForgetPasswdAccountSeconedPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgetPasswdAccountSeconedModule_ProvideVideosPresenterFactory implements Factory<ForgetPasswdAccountSeconedPresenter> {
    private final ForgetPasswdAccountSeconedModule module;

    private final Provider<RxBus> rxBusProvider;

    /**
     * These asserts run only when assertions are enabled, so a null module or provider can
     * otherwise slip through and surface as a failure in get().
     */
    public ForgetPasswdAccountSeconedModule_ProvideVideosPresenterFactory(ForgetPasswdAccountSeconedModule module, Provider<RxBus> rxBusProvider) {
        assert module != null;
        this.module = module;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    @Override
    public ForgetPasswdAccountSeconedPresenter get() {
        // If the module returns null, this throws NullPointerException with the message below
        // instead of handing null to the caller.
        return Preconditions.checkNotNull(
                module.provideVideosPresenter(rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ForgetPasswdAccountSeconedPresenter> create(ForgetPasswdAccountSeconedModule module, Provider<RxBus> rxBusProvider) {
        return new ForgetPasswdAccountSeconedModule_ProvideVideosPresenterFactory(module, rxBusProvider);
    }
}
