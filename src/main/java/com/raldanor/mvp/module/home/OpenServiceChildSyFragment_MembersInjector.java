/*
 * Injects dependencies into an OpenServiceChildSyFragment. It holds a Provider of
 * OpenServiceSyPresenter, and injectMembers passes that provider to the base fragment's injector,
 * so the presenter lookup is shared with other fragments.
 */
package com.raldanor.mvp.module.home;

import com.raldanor.mvp.module.base.BaseFragment_MembersInjector;
import com.raldanor.mvp.module.home.presenter.OpenServiceSyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenServiceChildSyFragment_MembersInjector
    implements MembersInjector<OpenServiceChildSyFragment> {
  private final Provider<OpenServiceSyPresenter> mPresenterProvider;

  public OpenServiceChildSyFragment_MembersInjector(
      Provider<OpenServiceSyPresenter> mPresenterProvider) {
    // This null check only runs when JVM assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OpenServiceChildSyFragment> create(
      Provider<OpenServiceSyPresenter> mPresenterProvider) {
    return new OpenServiceChildSyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OpenServiceChildSyFragment instance) {
    // A null fragment is rejected here with a NullPointerException before the base injector is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
