/*
 * Sets the presenter on a MainGiftH5Fragment. injectMembers throws NullPointerException for a null
 * fragment, then hands the provider to the base fragment's injector, which fills mPresenter. The
 * assert in the constructor runs only when assertions are enabled; otherwise a null provider is
 * stored as is.
 */
package com.raldanor.mvp.module.gift.widget;

import com.raldanor.mvp.module.base.BaseFragment_MembersInjector;
import com.raldanor.mvp.module.gift.presenter.MainGiftH5Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainGiftH5Fragment_MembersInjector implements MembersInjector<MainGiftH5Fragment> {
  private final Provider<MainGiftH5Presenter> mPresenterProvider;

  public MainGiftH5Fragment_MembersInjector(Provider<MainGiftH5Presenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainGiftH5Fragment> create(
      Provider<MainGiftH5Presenter> mPresenterProvider) {
    return new MainGiftH5Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainGiftH5Fragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
