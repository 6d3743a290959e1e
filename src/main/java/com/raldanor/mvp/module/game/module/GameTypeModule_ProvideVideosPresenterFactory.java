/*
 * Builds GameTypePresenter objects for injection: each get() resolves an RxBus and a DaoSession
 * from their providers, passes both to GameTypeModule.provideVideosPresenter, and refuses a null
 * result.
 */
package com.raldanor.mvp.module.game.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.game.presenter.GameTypePresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameTypeModule_ProvideVideosPresenterFactory
    implements Factory<GameTypePresenter> {
  private final GameTypeModule module;

  private final Provider<RxBus> rxBusProvider;

  /**
   * Source of the session from which the module extracts the category list DAO; like the bus, it
   * is queried only inside get().
   */
  private final Provider<DaoSession> daoSessionProvider;

  public GameTypeModule_ProvideVideosPresenterFactory(
      GameTypeModule module, Provider<RxBus> rxBusProvider, Provider<DaoSession> daoSessionProvider) {
    assert module != null;
    this.module = module;
    // This check and the one below are enforced only when Java assertions are on.
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public GameTypePresenter get() {
    // The bus is fetched before the session, matching the module method's parameter order, and
    // both providers are queried again on every call; a null presenter raises a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideVideosPresenter(rxBusProvider.get(), daoSessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GameTypePresenter> create(
      GameTypeModule module,
      Provider<RxBus> rxBusProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new GameTypeModule_ProvideVideosPresenterFactory(
        module, rxBusProvider, daoSessionProvider);
  }
}
