/*
 * Builds OpenServiceSyPresenter instances for Dagger. Each get() fetches an RxBus from the
 * provider and hands it to OpenServiceSyModule.provideOpenServicePresenter(). The module and
 * provider are set once, by the constructor or create(), and reused on every call.
 */
package com.raldanor.mvp.module.home.module;

import com.raldanor.mvp.module.home.presenter.OpenServiceSyPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OpenServiceSyModule_ProvideOpenServicePresenterFactory
  implements Factory<OpenServiceSyPresenter> {
  private final OpenServiceSyModule module;
  private final Provider<RxBus> rxBusProvider;

  public OpenServiceSyModule_ProvideOpenServicePresenterFactory(
      OpenServiceSyModule module, Provider<RxBus> rxBusProvider) {
    // Enforced only when JVM assertions are on; otherwise a null argument fails later at get().
    assert module != null;
    this.module = module;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public OpenServiceSyPresenter get() {
    // A null presenter from the module throws with the message below rather than being injected.
    return Preconditions.checkNotNull(
        module.provideOpenServicePresenter(rxBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OpenServiceSyPresenter> create(
      OpenServiceSyModule module, Provider<RxBus> rxBusProvider) {
    return new OpenServiceSyModule_ProvideOpenServicePresenterFactory(module, rxBusProvider);
  }
}
