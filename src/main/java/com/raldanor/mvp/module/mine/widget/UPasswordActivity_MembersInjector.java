/*
 * Injects the presenter into a UPasswordActivity through Dagger. The provider is held from
 * construction; each injectMembers call rejects a null activity, then hands the work to
 * BaseActivity_MembersInjector.injectMPresenter, so the presenter field is set by the
 * base-activity injector.
 */
package com.raldanor.mvp.module.mine.widget;

import com.raldanor.mvp.module.base.BaseActivity_MembersInjector;
import com.raldanor.mvp.module.mine.presenter.UPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UPasswordActivity_MembersInjector
    implements MembersInjector<UPasswordActivity> {
  private final Provider<UPasswordPresenter> mPresenterProvider;

  public UPasswordActivity_MembersInjector(Provider<UPasswordPresenter> mPresenterProvider) {
    // A null provider is only caught here when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UPasswordActivity> create(
      Provider<UPasswordPresenter> mPresenterProvider) {
    return new UPasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
