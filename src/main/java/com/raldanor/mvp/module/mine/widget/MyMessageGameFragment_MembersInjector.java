/*
 * Injects the presenter into a MyMessageGameFragment. The static create factory wraps a presenter
 * Provider, and injectMembers passes it to BaseFragment_MembersInjector.injectMPresenter, so the
 * field that gets set is the one the base fragment declares.
 */
package com.raldanor.mvp.module.mine.widget;

import com.raldanor.mvp.module.base.BaseFragment_MembersInjector;
import com.raldanor.mvp.module.mine.presenter.MyMessageGamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMessageGameFragment_MembersInjector implements MembersInjector<MyMessageGameFragment> {
  private final Provider<MyMessageGamePresenter> mPresenterProvider;

  public MyMessageGameFragment_MembersInjector(
      Provider<MyMessageGamePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyMessageGameFragment> create(
      Provider<MyMessageGamePresenter> mPresenterProvider) {
    return new MyMessageGameFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyMessageGameFragment instance) {
    // A null fragment fails fast with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
