/*
 * Injects a GameDetailSecondActivity the same way as the other detail activity, but with a
 * GameDetailSecondPresenter provider. That provider is passed to
 * BaseActivity_MembersInjector.injectMPresenter, and a GameDetailRecycleAdapter provider fills the
 * adapter field. Build the injector through create, then call injectMembers once the activity
 * exists.
 */
package com.raldanor.mvp.module.game;

import com.raldanor.mvp.module.base.BaseActivity_MembersInjector;
import com.raldanor.mvp.module.game.adapter.GameDetailRecycleAdapter;
import com.raldanor.mvp.module.game.presenter.GameDetailSecondPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameDetailSecondActivity_MembersInjector implements MembersInjector<GameDetailSecondActivity> {
  private final Provider<GameDetailSecondPresenter> mPresenterProvider;
  private final Provider<GameDetailRecycleAdapter> mGameDetailRecycleAdapterProvider;

  public GameDetailSecondActivity_MembersInjector(
      Provider<GameDetailSecondPresenter> mPresenterProvider,
      Provider<GameDetailRecycleAdapter> mGameDetailRecycleAdapterProvider) {
    // This check runs only with JVM assertions enabled, so a null provider can otherwise get
    // through here and fail during injection.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mGameDetailRecycleAdapterProvider != null;
    this.mGameDetailRecycleAdapterProvider = mGameDetailRecycleAdapterProvider;
  }

  public static MembersInjector<GameDetailSecondActivity> create(
      Provider<GameDetailSecondPresenter> mPresenterProvider,
      Provider<GameDetailRecycleAdapter> mGameDetailRecycleAdapterProvider) {
    return new GameDetailSecondActivity_MembersInjector(mPresenterProvider, mGameDetailRecycleAdapterProvider);
  }

  @Override
  public void injectMembers(GameDetailSecondActivity instance) {
    // A null activity is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mGameDetailRecycleAdapter = mGameDetailRecycleAdapterProvider.get();
  }

  public static void injectMGameDetailRecycleAdapter(GameDetailSecondActivity instance, Provider<GameDetailRecycleAdapter> mGameDetailRecycleAdapterProvider) {
    // With a null instance, get() still runs first and the field write then throws
    // NullPointerException, because nothing checks for null here.
    instance.mGameDetailRecycleAdapter = mGameDetailRecycleAdapterProvider.get();
  }
}
