/*
 * Dagger members injector that sets a GhMainGiftH5Fragment's presenter from the provider given at
 * creation. A null fragment throws NullPointerException, and the constructor asserts the provider
 * is not null.
 */
package com.raldanor.mvp.module.gift.widget.gh;

import com.raldanor.mvp.module.base.BaseFragment_MembersInjector;
import com.raldanor.mvp.module.gift.presenter.GhMainGiftH5Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GhMainGiftH5Fragment_MembersInjector implements MembersInjector<GhMainGiftH5Fragment> {
  private final Provider<GhMainGiftH5Presenter> mPresenterProvider;

  public GhMainGiftH5Fragment_MembersInjector(Provider<GhMainGiftH5Presenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GhMainGiftH5Fragment> create(Provider<GhMainGiftH5Presenter> mPresenterProvider) {
    return new GhMainGiftH5Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GhMainGiftH5Fragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to BaseFragment, so setting it is delegated to BaseFragment's
    // injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
