/*
 * Fills mPresenter on a PTGiftSearchActivity by handing the provider to the base activity's
 * injector. injectMembers throws NullPointerException for a null activity, and the constructor's
 * assert on the provider runs only when assertions are enabled.
 */
package com.raldanor.mvp.module.gift.widget;

import com.raldanor.mvp.module.base.BaseActivity_MembersInjector;
import com.raldanor.mvp.module.gift.presenter.PTGiftSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PTGiftSearchActivity_MembersInjector implements MembersInjector<PTGiftSearchActivity> {
  private final Provider<PTGiftSearchPresenter> mPresenterProvider;

  public PTGiftSearchActivity_MembersInjector(Provider<PTGiftSearchPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PTGiftSearchActivity> create(
      Provider<PTGiftSearchPresenter> mPresenterProvider) {
    return new PTGiftSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PTGiftSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
