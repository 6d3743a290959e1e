/*
 * Provides MySyPresenter by passing a DaoSession and an RxBus, read from the stored providers, to
 * the module's provideMySyPresenter method. This happens on every get().
 */
package com.raldanor.mvp.module.game.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.game.presenter.MySyPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps no instance of its own. DaggerMySyComponent wraps it in DoubleCheck so that the presenter
 * is built once.
 */
public final class MySyModule_ProvideMySyPresenterFactory implements Factory<MySyPresenter> {
  private final MySyModule module;
  private final Provider<DaoSession> daoSessionProvider;
  private final Provider<RxBus> rxBusProvider;

  public MySyModule_ProvideMySyPresenterFactory(
      MySyModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RxBus> rxBusProvider) {
    // The asserts are checked only when assertions are on. A null provider otherwise fails at the
    // first get().
    assert module != null;
    this.module = module;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  /**
   * Both dependencies are resolved fresh on each call. A null presenter from the module raises
   * NullPointerException.
   */
  @Override
  public MySyPresenter get() {
    return Preconditions.checkNotNull(
        module.provideMySyPresenter(daoSessionProvider.get(), rxBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The same as the constructor. The DaoSession provider comes before the RxBus provider.
   */
  public static Factory<MySyPresenter> create(
      MySyModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RxBus> rxBusProvider) {
    return new MySyModule_ProvideMySyPresenterFactory(module, daoSessionProvider, rxBusProvider);
  }
}
