/*
 * Fills a GameListActivity's injected members from two providers. The presenter goes through the
 * shared base-activity injector and the list adapter is set directly. create is the factory that
 * builds this injector, and injectMembers must run before the activity uses either member.
 */
package com.raldanor.mvp.module.game;

import com.raldanor.mvp.module.base.BaseActivity_MembersInjector;
import com.raldanor.mvp.module.game.adapter.GameListAdapter;
import com.raldanor.mvp.module.game.presenter.GameListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameListActivity_MembersInjector implements MembersInjector<GameListActivity> {
  private final Provider<GameListPresenter> mPresenterProvider;

  private final Provider<GameListAdapter> gameListAdapterProvider;

  public GameListActivity_MembersInjector(
      Provider<GameListPresenter> mPresenterProvider,
      Provider<GameListAdapter> gameListAdapterProvider) {
    // Assertions only run when they are enabled, so a null provider may otherwise surface later as
    // a NullPointerException when get is called.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert gameListAdapterProvider != null;
    this.gameListAdapterProvider = gameListAdapterProvider;
  }

  public static MembersInjector<GameListActivity> create(
      Provider<GameListPresenter> mPresenterProvider,
      Provider<GameListAdapter> gameListAdapterProvider) {
    return new GameListActivity_MembersInjector(mPresenterProvider, gameListAdapterProvider);
  }

  @Override
  public void injectMembers(GameListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // The provider is asked for an adapter on every call, so whether activities share one adapter
    // depends on the provider's scope.
    instance.gameListAdapter = gameListAdapterProvider.get();
  }

  /**
   * Sets only the adapter and leaves the presenter untouched. injectMembers does not call this
   * method.
   */
  public static void injectGameListAdapter(
      GameListActivity instance, Provider<GameListAdapter> gameListAdapterProvider) {
    instance.gameListAdapter = gameListAdapterProvider.get();
  }
}
