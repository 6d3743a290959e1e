/*
 * Builds HomeH5Presenter instances for Dagger. On each get() it resolves an RxBus and a DaoSession
 * from its providers and hands both to HomeH5Module.provideHomePresenter(). The module and both
 * providers are captured once by the constructor or create() and reused on every call.
 */
package com.raldanor.mvp.module.home.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.home.presenter.HomeH5Presenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeH5Module_ProvideHomePresenterFactory
  implements Factory<HomeH5Presenter> {
  private final HomeH5Module module;
  private final Provider<RxBus> rxBusProvider;
  private final Provider<DaoSession> daoSessionProvider;

  public HomeH5Module_ProvideHomePresenterFactory(
      HomeH5Module module,
      Provider<RxBus> rxBusProvider,
      Provider<DaoSession> daoSessionProvider) {
    // Enforced only with JVM assertions on; otherwise null arguments surface at get().
    assert module != null;
    this.module = module;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public HomeH5Presenter get() {
    // The RxBus provider runs before the DaoSession provider because arguments are evaluated left
    // to right; if the module returns null, a NullPointerException with the message below is
    // thrown.
    return Preconditions.checkNotNull(
        module.provideHomePresenter(rxBusProvider.get(), daoSessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeH5Presenter> create(
      HomeH5Module module,
      Provider<RxBus> rxBusProvider,
      Provider<DaoSession> daoSessionProvider) {
    // Argument order must match the constructor: module, bus provider, session provider.
    return new HomeH5Module_ProvideHomePresenterFactory(
        module, rxBusProvider, daoSessionProvider);
  }
}
