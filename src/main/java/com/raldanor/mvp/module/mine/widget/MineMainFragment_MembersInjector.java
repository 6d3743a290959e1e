/*
 * Injects a MineMainFragment by passing its presenter provider to the base fragment's injector,
 * which sets the presenter field. The static create method is a factory for the same injector.
 */
package com.raldanor.mvp.module.mine.widget;

import com.raldanor.mvp.module.base.BaseFragment_MembersInjector;
import com.raldanor.mvp.module.mine.presenter.MineMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineMainFragment_MembersInjector implements MembersInjector<MineMainFragment> {
  private final Provider<MineMainPresenter> mPresenterProvider;

  public MineMainFragment_MembersInjector(Provider<MineMainPresenter> mPresenterProvider) {
    // This check runs only when assertions are enabled; otherwise a null provider is stored as is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineMainFragment> create(
      Provider<MineMainPresenter> mPresenterProvider) {
    return new MineMainFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineMainFragment instance) {
    // A null fragment fails here, before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
