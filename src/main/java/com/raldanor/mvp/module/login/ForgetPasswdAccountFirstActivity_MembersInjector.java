/*
 * Dagger members injector for ForgetPasswdAccountFirstActivity. It keeps the presenter provider
 * given to create or the constructor. injectMembers passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.raldanor.mvp.module.login;

import com.raldanor.mvp.module.base.BaseActivity_MembersInjector;
import com.raldanor.mvp.module.login.presenter.ForgetPasswdAccountFirstPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswdAccountFirstActivity_MembersInjector implements MembersInjector<ForgetPasswdAccountFirstActivity> {
  private final Provider<ForgetPasswdAccountFirstPresenter> mPresenterProvider;

  public ForgetPasswdAccountFirstActivity_MembersInjector(
      Provider<ForgetPasswdAccountFirstPresenter> mPresenterProvider) {  
    // The assert runs only when assertions are enabled; otherwise a null provider is stored as is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetPasswdAccountFirstActivity> create(
      Provider<ForgetPasswdAccountFirstPresenter> mPresenterProvider) {  
      return new ForgetPasswdAccountFirstActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPasswdAccountFirstActivity instance) {  
    // A null activity fails fast here with an explicit message instead of later inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
