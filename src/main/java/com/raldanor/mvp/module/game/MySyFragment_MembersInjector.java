/*
 * Supplies a MySyFragment with its presenter and MySyAdapter from two Dagger providers held since
 * construction. injectMembers sets the presenter first through the base-fragment injector, then
 * reads the adapter provider. The static injectMAdapter sets only the adapter.
 */
package com.raldanor.mvp.module.game;

import com.raldanor.mvp.module.base.BaseFragment_MembersInjector;
import com.raldanor.mvp.module.game.adapter.MySyAdapter;
import com.raldanor.mvp.module.game.presenter.MySyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySyFragment_MembersInjector implements MembersInjector<MySyFragment> {
  private final Provider<MySyPresenter> mPresenterProvider;

  private final Provider<MySyAdapter> mAdapterProvider;

  public MySyFragment_MembersInjector(Provider<MySyPresenter> mPresenterProvider, Provider<MySyAdapter> mAdapterProvider) {
    // These asserts run only with assertions enabled, so otherwise a null provider is kept and
    // fails at its first get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<MySyFragment> create(Provider<MySyPresenter> mPresenterProvider, Provider<MySyAdapter> mAdapterProvider) {
      return new MySyFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(MySyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectMAdapter(MySyFragment instance, Provider<MySyAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }
}
