/*
 * Fills mPresenter on a MainGiftSYFragment through the base fragment's injector, using the
 * provider given to create or the constructor. A null fragment causes a NullPointerException, and
 * the assert on the provider runs only when assertions are enabled.
 */
package com.raldanor.mvp.module.gift.widget;

import com.raldanor.mvp.module.base.BaseFragment_MembersInjector;
import com.raldanor.mvp.module.gift.presenter.MainGiftSYPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainGiftSYFragment_MembersInjector implements MembersInjector<MainGiftSYFragment> {
  private final Provider<MainGiftSYPresenter> mPresenterProvider;

  public MainGiftSYFragment_MembersInjector(Provider<MainGiftSYPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainGiftSYFragment> create(
      Provider<MainGiftSYPresenter> mPresenterProvider) {
    return new MainGiftSYFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainGiftSYFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
