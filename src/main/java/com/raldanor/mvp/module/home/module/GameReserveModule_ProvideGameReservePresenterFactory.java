/*
 * Builds a GameReservePresenter on each get by fetching an RxBus from the given provider and
 * passing it to GameReserveModule.provideGameReservePresenter.
 */
package com.raldanor.mvp.module.home.module;

import com.raldanor.mvp.module.home.presenter.GameReservePresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameReserveModule_ProvideGameReservePresenterFactory implements Factory<GameReservePresenter> {
  private final GameReserveModule module;
  private final Provider<RxBus> rxBusProvider;

  public GameReserveModule_ProvideGameReservePresenterFactory(
      GameReserveModule module,
      Provider<RxBus> rxBusProvider) {
    assert module != null;
    this.module = module;
    // With assertions off, a null provider is stored and fails at the first get.
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public GameReservePresenter get() {
    // The RxBus is fetched again and a new presenter is made on every call. Caching is up to
    // whatever wraps this factory.
    return Preconditions.checkNotNull(
        module.provideGameReservePresenter(rxBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GameReservePresenter> create(
      GameReserveModule module,
      Provider<RxBus> rxBusProvider) {
    return new GameReserveModule_ProvideGameReservePresenterFactory(module, rxBusProvider);
  }
}
