/*
 * Exposes LoginModule.provideVideosPresenter as a Provider. Each get() fetches a bus from the
 * stored provider and passes it to the stored module; the result is not cached, so scoping comes
 * from the component's DoubleCheck wrapping.
 */
package com.raldanor.mvp.module.login.module;

import com.raldanor.mvp.module.login.presenter.LoginPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideVideosPresenterFactory implements Factory<LoginPresenter> {
    private final LoginModule module;

    private final Provider<RxBus> rxBusProvider;

    /**
     * Enforced only with JVM assertions enabled; otherwise a null argument fails later, when get()
     * is called.
     */
    public LoginModule_ProvideVideosPresenterFactory(LoginModule module, Provider<RxBus> rxBusProvider) {
        assert module != null;
        this.module = module;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    @Override
    public LoginPresenter get() {
        // A null LoginPresenter from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideVideosPresenter(rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LoginPresenter> create(LoginModule module, Provider<RxBus> rxBusProvider) {
        return new LoginModule_ProvideVideosPresenterFactory(module, rxBusProvider);
    }
}
