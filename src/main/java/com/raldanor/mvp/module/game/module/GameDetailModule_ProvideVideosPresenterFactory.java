/*
 * Provides GameDetailPresenter by calling the module's provideVideosPresenter method with a
 * DaoSession and an RxBus. It resolves both from the providers it holds each time get() runs.
 */
package com.raldanor.mvp.module.game.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.game.presenter.GameDetailPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Does no caching of its own. A component that needs a single instance wraps it, for example with
 * DoubleCheck.
 */
public final class GameDetailModule_ProvideVideosPresenterFactory implements Factory<GameDetailPresenter> {
  private final GameDetailModule module;
  private final Provider<DaoSession> daoSessionProvider;
  private final Provider<RxBus> rxBusProvider;

  public GameDetailModule_ProvideVideosPresenterFactory(
      GameDetailModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RxBus> rxBusProvider) {
    // These asserts check for null only when assertions are enabled. Without them, a null provider
    // fails later, at get().
    assert module != null;
    this.module = module;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  /**
   * Resolves the DaoSession before the RxBus and then calls the module. A null presenter is turned
   * into a NullPointerException instead of being returned.
   */
  @Override
  public GameDetailPresenter get() {
    return Preconditions.checkNotNull(
        module.provideVideosPresenter(daoSessionProvider.get(), rxBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static shortcut for the constructor, with arguments in the same order.
   */
  public static Factory<GameDetailPresenter> create(
      GameDetailModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RxBus> rxBusProvider) {
    return new GameDetailModule_ProvideVideosPresenterFactory(module, daoSessionProvider, rxBusProvider);
  }
}
