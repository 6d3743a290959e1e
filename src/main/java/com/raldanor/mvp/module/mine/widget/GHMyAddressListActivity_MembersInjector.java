/*
 * Puts the address list presenter into a GHMyAddressListActivity. It holds a Provider of
 * GHMyAddressListPresenter and, on injectMembers, refuses a null activity. It then hands the
 * instance and provider to BaseActivity_MembersInjector.injectMPresenter, which sets the presenter
 * field the activity inherits.
 */
package com.raldanor.mvp.module.mine.widget;

import com.raldanor.mvp.module.base.BaseActivity_MembersInjector;
import com.raldanor.mvp.module.mine.presenter.GHMyAddressListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GHMyAddressListActivity_MembersInjector implements MembersInjector<GHMyAddressListActivity> {
  private final Provider<GHMyAddressListPresenter> mPresenterProvider;

  public GHMyAddressListActivity_MembersInjector(Provider<GHMyAddressListPresenter> mPresenterProvider) {  
    // The null check on the provider runs only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GHMyAddressListActivity> create(Provider<GHMyAddressListPresenter> mPresenterProvider) {
      return new GHMyAddressListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GHMyAddressListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
