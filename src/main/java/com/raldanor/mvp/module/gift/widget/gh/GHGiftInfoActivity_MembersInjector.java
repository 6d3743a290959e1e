/*
 * Dagger members injector for GHGiftInfoActivity: create or the constructor stores a presenter
 * provider, and injectMembers rejects a null activity before handing that provider to the base
 * activity's injector.
 */
package com.raldanor.mvp.module.gift.widget.gh;

import com.raldanor.mvp.module.base.BaseActivity_MembersInjector;
import com.raldanor.mvp.module.gift.presenter.GHGiftInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GHGiftInfoActivity_MembersInjector implements MembersInjector<GHGiftInfoActivity> {
  private final Provider<GHGiftInfoPresenter> mPresenterProvider;

  public GHGiftInfoActivity_MembersInjector(Provider<GHGiftInfoPresenter> mPresenterProvider) {
    // The assert runs only when assertions are enabled, so otherwise a null provider is stored
    // unchecked.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GHGiftInfoActivity> create(
      Provider<GHGiftInfoPresenter> mPresenterProvider) {
    return new GHGiftInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GHGiftInfoActivity instance) {

    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed, not a presenter, and nothing else is injected here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
