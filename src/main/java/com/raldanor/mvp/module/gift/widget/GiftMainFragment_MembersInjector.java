/*
 * Injects a GiftMainFragment by passing its presenter provider to
 * BaseFragment_MembersInjector.injectMPresenter. No other members are injected here.
 */
package com.raldanor.mvp.module.gift.widget;

import com.raldanor.mvp.module.base.BaseFragment_MembersInjector;
import com.raldanor.mvp.module.gift.presenter.GiftMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftMainFragment_MembersInjector implements MembersInjector<GiftMainFragment> {
  private final Provider<GiftMainPresenter> mPresenterProvider;

  public GiftMainFragment_MembersInjector(Provider<GiftMainPresenter> mPresenterProvider) {
    // The assert is checked only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GiftMainFragment> create(
      Provider<GiftMainPresenter> mPresenterProvider) {
    return new GiftMainFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GiftMainFragment instance) {
    // A null instance is rejected with a NullPointerException before any injection is tried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
