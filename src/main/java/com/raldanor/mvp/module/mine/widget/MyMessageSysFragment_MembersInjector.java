/*
 * Supplies a MyMessageSysFragment with its presenter: the provider given at construction is kept
 * and, on each injectMembers call, passed to the base-fragment injector, which sets the fragment's
 * mPresenter field.
 */
package com.raldanor.mvp.module.mine.widget;

import com.raldanor.mvp.module.base.BaseFragment_MembersInjector;
import com.raldanor.mvp.module.mine.presenter.MyMessageSysPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMessageSysFragment_MembersInjector
    implements MembersInjector<MyMessageSysFragment> {
  private final Provider<MyMessageSysPresenter> mPresenterProvider;

  public MyMessageSysFragment_MembersInjector(Provider<MyMessageSysPresenter> mPresenterProvider) {
    // The provider must be non-null; this check only runs when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyMessageSysFragment> create(
      Provider<MyMessageSysPresenter> mPresenterProvider) {
    return new MyMessageSysFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyMessageSysFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
