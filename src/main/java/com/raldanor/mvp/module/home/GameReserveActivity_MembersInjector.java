/*
 * Fills a GameReserveActivity's injectable fields from two providers kept since construction. The
 * presenter is set through the shared base-activity injector, and the adapter is assigned directly
 * to the field GameReserveActivity reads in initViews. Each injectMembers call asks both providers
 * again through get(), presenter first, then adapter. The static injectGameReserveAdapter sets
 * only the adapter field for a caller holding its own provider.
 */
package com.raldanor.mvp.module.home;

import com.raldanor.mvp.module.base.BaseActivity_MembersInjector;
import com.raldanor.mvp.module.home.adapter.GameReserveAdapter;
import com.raldanor.mvp.module.home.presenter.GameReservePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameReserveActivity_MembersInjector implements MembersInjector<GameReserveActivity> {
  private final Provider<GameReservePresenter> mPresenterProvider;

  private final Provider<GameReserveAdapter> gameReserveAdapterProvider;

  public GameReserveActivity_MembersInjector(
      Provider<GameReservePresenter> mPresenterProvider,
      Provider<GameReserveAdapter> gameReserveAdapterProvider) {
    // The asserts run only with assertions enabled; otherwise a null provider is kept and fails at
    // get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert gameReserveAdapterProvider != null;
    this.gameReserveAdapterProvider = gameReserveAdapterProvider;
  }

  public static MembersInjector<GameReserveActivity> create(
      Provider<GameReservePresenter> mPresenterProvider,
      Provider<GameReserveAdapter> gameReserveAdapterProvider) {
    return new GameReserveActivity_MembersInjector(mPresenterProvider, gameReserveAdapterProvider);
  }

  @Override
  public void injectMembers(GameReserveActivity instance) {
    // A null target is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.gameReserveAdapter = gameReserveAdapterProvider.get();
  }

  public static void injectGameReserveAdapter(
      GameReserveActivity instance, Provider<GameReserveAdapter> gameReserveAdapterProvider) {
    instance.gameReserveAdapter = gameReserveAdapterProvider.get();
  }
}
