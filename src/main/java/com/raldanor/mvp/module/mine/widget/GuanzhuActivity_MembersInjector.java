/*
 * Fills a GuanzhuActivity's presenter from the held provider, handing the assignment to the base
 * activity's injector so the presenter lands in the inherited mPresenter field.
 */
package com.raldanor.mvp.module.mine.widget;

import com.raldanor.mvp.module.base.BaseActivity_MembersInjector;
import com.raldanor.mvp.module.mine.presenter.GuanzhuPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuanzhuActivity_MembersInjector implements MembersInjector<GuanzhuActivity> {
  private final Provider<GuanzhuPresenter> mPresenterProvider;

  public GuanzhuActivity_MembersInjector(Provider<GuanzhuPresenter> mPresenterProvider) {
    // The assert is checked only when JVM assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GuanzhuActivity> create(Provider<GuanzhuPresenter> mPresenterProvider) {
      return new GuanzhuActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GuanzhuActivity instance) {
    // Rejects a null activity with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
