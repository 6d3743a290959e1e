/*
 * Fills a GameRecommActivity's injectable fields from two providers held since construction: the
 * presenter goes through the shared base-activity injector, the adapter is assigned directly. Each
 * injectMembers call asks both providers again through get(), presenter first, then adapter. The
 * static injectGameRecommAdapter sets only the adapter field, for a caller that already has its
 * own provider.
 */
package com.raldanor.mvp.module.home;

import com.raldanor.mvp.module.base.BaseActivity_MembersInjector;
import com.raldanor.mvp.module.home.adapter.GameRecommAdapter;
import com.raldanor.mvp.module.home.presenter.GameRecommPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameRecommActivity_MembersInjector implements MembersInjector<GameRecommActivity> {
  private final Provider<GameRecommPresenter> mPresenterProvider;

  private final Provider<GameRecommAdapter> gameRecommAdapterProvider;

  public GameRecommActivity_MembersInjector(
      Provider<GameRecommPresenter> mPresenterProvider,
      Provider<GameRecommAdapter> gameRecommAdapterProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails later, at get() inside injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert gameRecommAdapterProvider != null;
    this.gameRecommAdapterProvider = gameRecommAdapterProvider;
  }

  public static MembersInjector<GameRecommActivity> create(
      Provider<GameRecommPresenter> mPresenterProvider,
      Provider<GameRecommAdapter> gameRecommAdapterProvider) {
    return new GameRecommActivity_MembersInjector(mPresenterProvider, gameRecommAdapterProvider);
  }

  @Override
  public void injectMembers(GameRecommActivity instance) {
    // A null target fails here, before either provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.gameRecommAdapter = gameRecommAdapterProvider.get();
  }

  /**
   * Touches only the adapter field and leaves the presenter as it was.
   */
  public static void injectGameRecommAdapter(
      GameRecommActivity instance, Provider<GameRecommAdapter> gameRecommAdapterProvider) {
    instance.gameRecommAdapter = gameRecommAdapterProvider.get();
  }
}
