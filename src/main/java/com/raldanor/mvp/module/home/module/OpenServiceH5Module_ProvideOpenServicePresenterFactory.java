/*
 * Builds OpenServiceH5Presenter instances for Dagger. Each get() resolves an RxBus from the
 * injected provider and passes it to OpenServiceH5Module.provideOpenServicePresenter(). The module
 * and provider are captured once, by the constructor or create(), and the provider is asked again
 * on every call.
 */
package com.raldanor.mvp.module.home.module;

import com.raldanor.mvp.module.home.presenter.OpenServiceH5Presenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OpenServiceH5Module_ProvideOpenServicePresenterFactory
        implements Factory<OpenServiceH5Presenter> {
    private final OpenServiceH5Module module;
    private final Provider<RxBus> rxBusProvider;

    public OpenServiceH5Module_ProvideOpenServicePresenterFactory(
            OpenServiceH5Module module, Provider<RxBus> rxBusProvider) {
        // Both checks are asserts and have effect only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

  @Override
  public OpenServiceH5Presenter get() {
    // If the module returns null, a NullPointerException with the message below is thrown instead
    // of injecting null.
    return Preconditions.checkNotNull(
            module.provideOpenServicePresenter(rxBusProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

    public static Factory<OpenServiceH5Presenter> create(
            OpenServiceH5Module module, Provider<RxBus> rxBusProvider) {
        return new OpenServiceH5Module_ProvideOpenServicePresenterFactory(module, rxBusProvider);
    }
}
