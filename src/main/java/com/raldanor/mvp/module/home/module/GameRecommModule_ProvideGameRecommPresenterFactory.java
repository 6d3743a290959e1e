/*
 * Builds a GameRecommPresenter on each get by fetching an RxBus from the given provider and
 * passing it to GameRecommModule.provideGameRecommPresenter.
 */
package com.raldanor.mvp.module.home.module;

import com.raldanor.mvp.module.home.presenter.GameRecommPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameRecommModule_ProvideGameRecommPresenterFactory implements Factory<GameRecommPresenter> {
  private final GameRecommModule module;
  private final Provider<RxBus> rxBusProvider;

  public GameRecommModule_ProvideGameRecommPresenterFactory(
      GameRecommModule module,
      Provider<RxBus> rxBusProvider) {
    assert module != null;
    this.module = module;
    // With assertions off, a null provider is stored and fails at the first get.
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public GameRecommPresenter get() {
    // A new presenter is made on every call. Reusing one is up to whatever wraps this factory.
    return Preconditions.checkNotNull(
        module.provideGameRecommPresenter(rxBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GameRecommPresenter> create(
      GameRecommModule module,
      Provider<RxBus> rxBusProvider) {
    return new GameRecommModule_ProvideGameRecommPresenterFactory(module, rxBusProvider);
  }
}
