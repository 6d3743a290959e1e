/*
 * Fills the presenter of ForgetPasswdTelSeconedActivity from a Provider given at construction, by
 * handing that provider to the base activity's injector.
 */
package com.raldanor.mvp.module.login;

import com.raldanor.mvp.module.base.BaseActivity_MembersInjector;
import com.raldanor.mvp.module.login.presenter.ForgetPasswdTelSeconedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswdTelSeconedActivity_MembersInjector implements MembersInjector<ForgetPasswdTelSeconedActivity> {
  private final Provider<ForgetPasswdTelSeconedPresenter> mPresenterProvider;

  public ForgetPasswdTelSeconedActivity_MembersInjector(Provider<ForgetPasswdTelSeconedPresenter> mPresenterProvider) {
    // The assert is checked only when assertions are enabled; otherwise a null provider is stored
    // without complaint.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetPasswdTelSeconedActivity> create(Provider<ForgetPasswdTelSeconedPresenter> mPresenterProvider) {
    return new ForgetPasswdTelSeconedActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPasswdTelSeconedActivity instance) {
    // A null activity fails immediately with this message instead of failing later inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
