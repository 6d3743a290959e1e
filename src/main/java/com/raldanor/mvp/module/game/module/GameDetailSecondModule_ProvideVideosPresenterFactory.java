/*
 * Provides GameDetailSecondPresenter. Each get() resolves a DaoSession and an RxBus from the
 * stored providers and passes both to the module's provideVideosPresenter method.
 */
package com.raldanor.mvp.module.game.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.game.presenter.GameDetailSecondPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every get() call asks the module again. Any reuse of one presenter must come from a caching
 * wrapper around this factory.
 */
public final class GameDetailSecondModule_ProvideVideosPresenterFactory implements Factory<GameDetailSecondPresenter> {
  private final GameDetailSecondModule module;
  private final Provider<DaoSession> daoSessionProvider;
  private final Provider<RxBus> rxBusProvider;

  public GameDetailSecondModule_ProvideVideosPresenterFactory(
      GameDetailSecondModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RxBus> rxBusProvider) {
    // The asserts only take effect with JVM assertions enabled. Otherwise a null argument surfaces
    // as an exception in get().
    assert module != null;
    this.module = module;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  /**
   * The session is resolved first and the bus second, matching the module method's parameter
   * order. A null result throws NullPointerException with the message below.
   */
  @Override
  public GameDetailSecondPresenter get() {
    return Preconditions.checkNotNull(
        module.provideVideosPresenter(daoSessionProvider.get(), rxBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor. The argument order is module, session provider, bus
   * provider.
   */
  public static Factory<GameDetailSecondPresenter> create(
      GameDetailSecondModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RxBus> rxBusProvider) {
    return new GameDetailSecondModule_ProvideVideosPresenterFactory(module, daoSessionProvider, rxBusProvider);
  }
}
