package com.raldanor.mvp.module.mine.widget;

import com.raldanor.mvp.module.base.BaseFragment_MembersInjector;
import com.raldanor.mvp.module.mine.presenter.GHMineMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GHMineMainFragment_MembersInjector implements MembersInjector<GHMineMainFragment> {
  private final Provider<GHMineMainPresenter> mPresenterProvider;

  public GHMineMainFragment_MembersInjector(Provider<GHMineMainPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GHMineMainFragment> create(Provider<GHMineMainPresenter> mPresenterProvider) {
      return new GHMineMainFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GHMineMainFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
