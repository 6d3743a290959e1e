/*
 * Fills a GameRankThirdFragment's injected fields from three providers. The presenter goes through
 * BaseFragment's injector, while the adapter and header view are assigned directly. Each
 * injectMembers call fetches anew from every provider.
 */
package com.raldanor.mvp.module.game;

import com.raldanor.mvp.module.base.BaseFragment_MembersInjector;
import com.raldanor.mvp.module.game.adapter.GameRankAdapter;
import com.raldanor.mvp.module.game.presenter.GameRankPresenter;
import com.raldanor.mvp.widget.RankHeadView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameRankThirdFragment_MembersInjector implements MembersInjector<GameRankThirdFragment> {
  private final Provider<GameRankPresenter> mPresenterProvider;
  private final Provider<GameRankAdapter> mGameRankAdapterProvider;
  private final Provider<RankHeadView> mHeadViewProvider;

  public GameRankThirdFragment_MembersInjector(
      Provider<GameRankPresenter> mPresenterProvider,
      Provider<GameRankAdapter> mGameRankAdapterProvider,
      Provider<RankHeadView> mHeadViewProvider) {
    // These asserts only act when assertions are enabled; otherwise a null provider surfaces
    // later, when injectMembers calls get on it.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mGameRankAdapterProvider != null;
    this.mGameRankAdapterProvider = mGameRankAdapterProvider;
    assert mHeadViewProvider != null;
    this.mHeadViewProvider = mHeadViewProvider;
  }

  public static MembersInjector<GameRankThirdFragment> create(
      Provider<GameRankPresenter> mPresenterProvider,
      Provider<GameRankAdapter> mGameRankAdapterProvider,
      Provider<RankHeadView> mHeadViewProvider) {
    return new GameRankThirdFragment_MembersInjector(
        mPresenterProvider, mGameRankAdapterProvider, mHeadViewProvider);
  }

  @Override
  public void injectMembers(GameRankThirdFragment instance) {
    // A null target is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mPresenter belongs to BaseFragment, so it is set through the base injector's static helper.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mGameRankAdapter = mGameRankAdapterProvider.get();
    instance.mHeadView = mHeadViewProvider.get();
  }

  /**
   * Sets only the header view, for callers that inject that one field alone.
   */
  public static void injectMHeadView(
      GameRankThirdFragment instance, Provider<RankHeadView> mHeadViewProvider) {
    instance.mHeadView = mHeadViewProvider.get();
  }
}
