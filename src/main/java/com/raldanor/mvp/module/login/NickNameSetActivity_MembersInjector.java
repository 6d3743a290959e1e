/*
 * Supplies NickNameSetActivity's presenter through Dagger. create wraps a Provider; injectMembers
 * rejects a null activity and then delegates to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.raldanor.mvp.module.login;

import com.raldanor.mvp.module.base.BaseActivity_MembersInjector;
import com.raldanor.mvp.module.login.presenter.NickNameSetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NickNameSetActivity_MembersInjector
    implements MembersInjector<NickNameSetActivity> {
  private final Provider<NickNameSetPresenter> mPresenterProvider;

  public NickNameSetActivity_MembersInjector(Provider<NickNameSetPresenter> mPresenterProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider is accepted
    // here.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NickNameSetActivity> create(
      Provider<NickNameSetPresenter> mPresenterProvider) {
    return new NickNameSetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NickNameSetActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
