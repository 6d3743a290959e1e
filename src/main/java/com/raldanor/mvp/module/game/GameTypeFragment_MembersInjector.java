/*
 * Fills a GameTypeFragment's injected fields from four providers: the presenter goes through
 * BaseFragment_MembersInjector and the three adapters are set directly. The constructor checks its
 * arguments only with Java asserts, which run only when assertions are enabled. injectMembers does
 * the full injection, and each static inject method sets a single adapter field.
 */
package com.raldanor.mvp.module.game;

import com.raldanor.mvp.module.base.BaseFragment_MembersInjector;
import com.raldanor.mvp.module.game.adapter.GameRecomAdapter;
import com.raldanor.mvp.module.game.adapter.GameTypeAdapter;
import com.raldanor.mvp.module.game.adapter.GameTypeTagAdapter;
import com.raldanor.mvp.module.game.presenter.GameTypePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameTypeFragment_MembersInjector
    implements MembersInjector<GameTypeFragment> {
  private final Provider<GameTypePresenter> mPresenterProvider;

  private final Provider<GameRecomAdapter> mGameRecomAdapterProvider;

  private final Provider<GameTypeAdapter> mGameTypeAdapterProvider;

  private final Provider<GameTypeTagAdapter> mGameTypeTagAdapterProvider;

  public GameTypeFragment_MembersInjector(
      Provider<GameTypePresenter> mPresenterProvider,
      Provider<GameRecomAdapter> mGameRecomAdapterProvider,
      Provider<GameTypeAdapter> mGameTypeAdapterProvider,
      Provider<GameTypeTagAdapter> mGameTypeTagAdapterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mGameRecomAdapterProvider != null;
    this.mGameRecomAdapterProvider = mGameRecomAdapterProvider;
    assert mGameTypeAdapterProvider != null;
    this.mGameTypeAdapterProvider = mGameTypeAdapterProvider;
    assert mGameTypeTagAdapterProvider != null;
    this.mGameTypeTagAdapterProvider = mGameTypeTagAdapterProvider;
  }

  public static MembersInjector<GameTypeFragment> create(
      Provider<GameTypePresenter> mPresenterProvider,
      Provider<GameRecomAdapter> mGameRecomAdapterProvider,
      Provider<GameTypeAdapter> mGameTypeAdapterProvider,
      Provider<GameTypeTagAdapter> mGameTypeTagAdapterProvider) {
    return new GameTypeFragment_MembersInjector(
        mPresenterProvider, mGameRecomAdapterProvider, mGameTypeAdapterProvider, mGameTypeTagAdapterProvider);
  }

  @Override
  public void injectMembers(GameTypeFragment instance) {
    // A null fragment fails with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set first, then the recommend, type and tag adapters, each from one get()
    // call on its provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mGameRecomAdapter = mGameRecomAdapterProvider.get();
    instance.mGameTypeAdapter = mGameTypeAdapterProvider.get();
    instance.mGameTypeTagAdapter = mGameTypeTagAdapterProvider.get();
  }

  /**
   * Sets only this field from one get() call and leaves the other fields as they were.
   */
  public static void injectMGameRecomAdapter(GameTypeFragment instance,
      Provider<GameRecomAdapter> mGameRecomAdapterProvider) {
    instance.mGameRecomAdapter = mGameRecomAdapterProvider.get();
  }

  public static void injectMGameTypeAdapter(GameTypeFragment instance,
      Provider<GameTypeAdapter> mGameTypeAdapterProvider) {
    instance.mGameTypeAdapter = mGameTypeAdapterProvider.get();
  }

  public static void injectMGameTypeTagAdapter(GameTypeFragment instance,
      Provider<GameTypeTagAdapter> mGameTypeTagAdapterProvider) {
    instance.mGameTypeTagAdapter = mGameTypeTagAdapterProvider.get();
  }
}
