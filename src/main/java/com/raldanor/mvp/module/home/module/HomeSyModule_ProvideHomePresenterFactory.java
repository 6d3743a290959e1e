/*
 * Builds HomeSyPresenter instances for Dagger. On each get() it resolves an RxBus and a DaoSession
 * from its providers and passes both to HomeSyModule.provideHomePresenter(), which keeps only the
 * session's HomeDataBeanSyTableDao. The constructor and create() take the same three arguments in
 * the same order.
 */
package com.raldanor.mvp.module.home.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.home.presenter.HomeSyPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeSyModule_ProvideHomePresenterFactory implements Factory<HomeSyPresenter> {
  private final HomeSyModule module;
  private final Provider<RxBus> rxBusProvider;
  private final Provider<DaoSession> daoSessionProvider;

  public HomeSyModule_ProvideHomePresenterFactory(
      HomeSyModule module,
      Provider<RxBus> rxBusProvider,
      Provider<DaoSession> daoSessionProvider) {
    // The three null checks are plain asserts and only fire with assertions enabled.
    assert module != null;
    this.module = module;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public HomeSyPresenter get() {
    // The bus provider is queried before the session provider because of left-to-right argument
    // evaluation; a null presenter from the module throws with the message below.
    return Preconditions.checkNotNull(
        module.provideHomePresenter(rxBusProvider.get(), daoSessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that takes the same arguments as the constructor.
   */
  public static Factory<HomeSyPresenter> create(
      HomeSyModule module,
      Provider<RxBus> rxBusProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new HomeSyModule_ProvideHomePresenterFactory(module, rxBusProvider, daoSessionProvider);
  }
}
