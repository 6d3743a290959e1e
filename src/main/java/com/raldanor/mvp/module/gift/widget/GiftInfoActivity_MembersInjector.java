/*
 * Gives a GiftInfoActivity its presenter through Dagger. The static factory wraps a presenter
 * provider, and injectMembers passes the activity and that same provider to the base activity
 * injector, so the presenter is set by the base class's injection logic rather than here.
 */
package com.raldanor.mvp.module.gift.widget;

import com.raldanor.mvp.module.base.BaseActivity_MembersInjector;
import com.raldanor.mvp.module.gift.presenter.GiftInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftInfoActivity_MembersInjector implements MembersInjector<GiftInfoActivity> {
  private final Provider<GiftInfoPresenter> mPresenterProvider;

  public GiftInfoActivity_MembersInjector(Provider<GiftInfoPresenter> mPresenterProvider) {
    // This check runs only when Java assertions are enabled, so it is not a reliable guard against
    // a null provider.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GiftInfoActivity> create(
      Provider<GiftInfoPresenter> mPresenterProvider) {
    return new GiftInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GiftInfoActivity instance) {
    // A null activity is rejected with an exception before anything is handed to the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
