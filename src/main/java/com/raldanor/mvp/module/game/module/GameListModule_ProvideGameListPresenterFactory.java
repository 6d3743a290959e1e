/*
 * Builds GameListPresenter objects for injection: each get() first pulls an RxBus from its
 * provider, then passes it to GameListModule.provideGameListPresenter, and rejects a null result.
 */
package com.raldanor.mvp.module.game.module;

import com.raldanor.mvp.module.game.presenter.GameListPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameListModule_ProvideGameListPresenterFactory
    implements Factory<GameListPresenter> {
  private final GameListModule module;

  /**
   * The bus is resolved at each get() rather than in the constructor, so it does not have to be
   * obtainable when this factory is created.
   */
  private final Provider<RxBus> rxBusProvider;

  public GameListModule_ProvideGameListPresenterFactory(
      GameListModule module, Provider<RxBus> rxBusProvider) {
    assert module != null;
    this.module = module;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public GameListPresenter get() {
    // A null presenter from the module raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideGameListPresenter(rxBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GameListPresenter> create(
      GameListModule module, Provider<RxBus> rxBusProvider) {
    return new GameListModule_ProvideGameListPresenterFactory(module, rxBusProvider);
  }
}
