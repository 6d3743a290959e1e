/*
 * Builds GameRankPresenter objects for injection: each get() fetches an RxBus from its provider,
 * hands it to GameRankModule.provideGameRankPresenter, and refuses a null result.
 */
package com.raldanor.mvp.module.game.module;

import com.raldanor.mvp.module.game.presenter.GameRankPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameRankModule_ProvideGameRankPresenterFactory
    implements Factory<GameRankPresenter> {
  private final GameRankModule module;

  /**
   * The bus is resolved at each get(), not at construction, so it does not have to be obtainable
   * when this factory is created.
   */
  private final Provider<RxBus> rxBusProvider;

  public GameRankModule_ProvideGameRankPresenterFactory(
      GameRankModule module, Provider<RxBus> rxBusProvider) {
    assert module != null;
    this.module = module;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public GameRankPresenter get() {
    // A null presenter from the module raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideGameRankPresenter(rxBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GameRankPresenter> create(
      GameRankModule module, Provider<RxBus> rxBusProvider) {
    return new GameRankModule_ProvideGameRankPresenterFactory(module, rxBusProvider);
  }
}
