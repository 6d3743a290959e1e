/*
 * Fills a GhMyGiftActivity's presenter through Dagger's MembersInjector contract by holding one
 * provider and passing it to the base activity's injector.
 */
package com.raldanor.mvp.module.mine.widget;

import com.raldanor.mvp.module.base.BaseActivity_MembersInjector;
import com.raldanor.mvp.module.mine.presenter.GhMyGiftPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GhMyGiftActivity_MembersInjector implements MembersInjector<GhMyGiftActivity> {
  private final Provider<GhMyGiftPresenter> mPresenterProvider;

  public GhMyGiftActivity_MembersInjector(Provider<GhMyGiftPresenter> mPresenterProvider) {
    // The assert checks only when Java assertions are enabled; otherwise a null provider is stored
    // as is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GhMyGiftActivity> create(
      Provider<GhMyGiftPresenter> mPresenterProvider) {
    return new GhMyGiftActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GhMyGiftActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to the base activity, so that class's injector sets it from the
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
