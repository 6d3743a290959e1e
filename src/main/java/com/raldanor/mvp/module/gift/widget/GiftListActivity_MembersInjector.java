/*
 * Gives a GiftListActivity its presenter through dagger's MembersInjector contract. The component
 * builds the injector with create and a presenter provider, then calls injectMembers on each
 * activity instance. That call passes the work to the base activity's injector, which fills the
 * presenter field the base class declares.
 */
package com.raldanor.mvp.module.gift.widget;

import com.raldanor.mvp.module.base.BaseActivity_MembersInjector;
import com.raldanor.mvp.module.gift.presenter.GiftListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftListActivity_MembersInjector implements MembersInjector<GiftListActivity> {
  private final Provider<GiftListPresenter> mPresenterProvider;

  public GiftListActivity_MembersInjector(Provider<GiftListPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GiftListActivity> create(
      Provider<GiftListPresenter> mPresenterProvider) {
    return new GiftListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GiftListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited presenter is the only thing set here; the activity's own fields are not
    // touched.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
