/*
 * Gives a GiftListOfGameActivity its presenter through dagger's MembersInjector contract. create
 * wraps a provider in a new injector. injectMembers rejects a null activity, then hands the
 * instance and provider to the base activity's injector, which assigns the presenter field the
 * base class declares.
 */
package com.raldanor.mvp.module.gift.widget;

import com.raldanor.mvp.module.base.BaseActivity_MembersInjector;
import com.raldanor.mvp.module.gift.presenter.GiftListOfGamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftListOfGameActivity_MembersInjector implements MembersInjector<GiftListOfGameActivity> {
  private final Provider<GiftListOfGamePresenter> mPresenterProvider;

  public GiftListOfGameActivity_MembersInjector(Provider<GiftListOfGamePresenter> mPresenterProvider) {
    // This check runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GiftListOfGameActivity> create(
      Provider<GiftListOfGamePresenter> mPresenterProvider) {
    return new GiftListOfGameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GiftListOfGameActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector takes the provider itself and decides when to obtain the presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
