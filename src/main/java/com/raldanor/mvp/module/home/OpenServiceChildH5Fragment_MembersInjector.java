/*
 * Injects dependencies into an OpenServiceChildH5Fragment. It holds a Provider of
 * OpenServiceH5Presenter, and injectMembers passes that provider to the base fragment's injector,
 * so the presenter lookup is shared with other fragments.
 */
package com.raldanor.mvp.module.home;

import com.raldanor.mvp.module.base.BaseFragment_MembersInjector;
import com.raldanor.mvp.module.home.presenter.OpenServiceH5Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenServiceChildH5Fragment_MembersInjector
    implements MembersInjector<OpenServiceChildH5Fragment> {
  private final Provider<OpenServiceH5Presenter> mPresenterProvider;

  public OpenServiceChildH5Fragment_MembersInjector(
      Provider<OpenServiceH5Presenter> mPresenterProvider) {
    // This null check only runs when JVM assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OpenServiceChildH5Fragment> create(
      Provider<OpenServiceH5Presenter> mPresenterProvider) {
    return new OpenServiceChildH5Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OpenServiceChildH5Fragment instance) {
    // A null fragment is rejected here with a NullPointerException before the base injector is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
