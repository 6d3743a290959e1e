/*
 * Injects the presenter into a GHAddEditAddressActivity for Dagger by passing its provider to the
 * base activity injector. The activity's own fields get nothing else from this injector.
 */
package com.raldanor.mvp.module.mine.widget;

import com.raldanor.mvp.module.base.BaseActivity_MembersInjector;
import com.raldanor.mvp.module.mine.presenter.GHAddEditAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GHAddEditAddressActivity_MembersInjector implements MembersInjector<GHAddEditAddressActivity> {
  private final Provider<GHAddEditAddressPresenter> mPresenterProvider;

  public GHAddEditAddressActivity_MembersInjector(
      Provider<GHAddEditAddressPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GHAddEditAddressActivity> create(
      Provider<GHAddEditAddressPresenter> mPresenterProvider) {
    return new GHAddEditAddressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GHAddEditAddressActivity instance) {
    // A null target is rejected before the provider is touched, so no presenter is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
