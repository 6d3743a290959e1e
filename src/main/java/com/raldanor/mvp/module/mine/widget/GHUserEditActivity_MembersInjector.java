/*
 * Gives a GHUserEditActivity its presenter provider through Dagger's MembersInjector. create wraps
 * the provider, and injectMembers hands it to the base activity's injector after checking the
 * activity is not null.
 */
package com.raldanor.mvp.module.mine.widget;

import com.raldanor.mvp.module.base.BaseActivity_MembersInjector;
import com.raldanor.mvp.module.mine.presenter.GHUserEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GHUserEditActivity_MembersInjector implements MembersInjector<GHUserEditActivity> {
  private final Provider<GHUserEditPresenter> mPresenterProvider;

  public GHUserEditActivity_MembersInjector(Provider<GHUserEditPresenter> mPresenterProvider) {
    // A null provider fails this assertion only when assertions are enabled; otherwise it is
    // stored as is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GHUserEditActivity> create(
      Provider<GHUserEditPresenter> mPresenterProvider) {
    return new GHUserEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GHUserEditActivity instance) {
    // A null activity throws before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
