/*
 * Injects a GameDetailActivity's dependencies through Dagger's MembersInjector contract. An
 * injector is built through create or the constructor with two providers. injectMembers then
 * passes the presenter provider to BaseActivity_MembersInjector.injectMPresenter and sets the
 * recycle adapter field. The static injectMGameDetailRecycleAdapter sets only the adapter field.
 */
package com.raldanor.mvp.module.game;

import com.raldanor.mvp.module.base.BaseActivity_MembersInjector;
import com.raldanor.mvp.module.game.adapter.GameDetailRecycleAdapter;
import com.raldanor.mvp.module.game.presenter.GameDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameDetailActivity_MembersInjector implements MembersInjector<GameDetailActivity> {
  private final Provider<GameDetailPresenter> mPresenterProvider;
  private final Provider<GameDetailRecycleAdapter> mGameDetailRecycleAdapterProvider;

  public GameDetailActivity_MembersInjector(Provider<GameDetailPresenter> mPresenterProvider,
      Provider<GameDetailRecycleAdapter> mGameDetailRecycleAdapterProvider) {
    // These asserts run only when the JVM has assertions enabled, so a null provider can otherwise
    // be stored here and fail later when get() is called.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mGameDetailRecycleAdapterProvider != null;
    this.mGameDetailRecycleAdapterProvider = mGameDetailRecycleAdapterProvider;
  }

  public static MembersInjector<GameDetailActivity> create(
      Provider<GameDetailPresenter> mPresenterProvider,
      Provider<GameDetailRecycleAdapter> mGameDetailRecycleAdapterProvider) {
    return new GameDetailActivity_MembersInjector(mPresenterProvider, mGameDetailRecycleAdapterProvider);
  }

  @Override
  public void injectMembers(GameDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // get() is called again on every injectMembers call, and the provider's binding decides
    // whether activities share one adapter.
    instance.mGameDetailRecycleAdapter = mGameDetailRecycleAdapterProvider.get();
  }

  public static void injectMGameDetailRecycleAdapter(GameDetailActivity instance, Provider<GameDetailRecycleAdapter> mGameDetailRecycleAdapterProvider) {
    instance.mGameDetailRecycleAdapter = mGameDetailRecycleAdapterProvider.get();
  }
}
