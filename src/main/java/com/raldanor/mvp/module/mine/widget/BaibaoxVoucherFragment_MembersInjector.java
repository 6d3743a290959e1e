/*
 * Fills the injectable fields of a BaibaoxVoucherFragment for Dagger. The presenter is set through
 * the base fragment's injector, and the adapter is assigned directly. Both are drawn from their
 * Providers each time injectMembers runs. The two providers are fixed at construction and shared
 * by every injection this object performs.
 */
package com.raldanor.mvp.module.mine.widget;

import com.raldanor.mvp.module.base.BaseFragment_MembersInjector;
import com.raldanor.mvp.module.mine.adapter.BaibaoxVoucherAdapter;
import com.raldanor.mvp.module.mine.presenter.BaiBaoxVoucherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaibaoxVoucherFragment_MembersInjector implements MembersInjector<BaibaoxVoucherFragment> {
  private final Provider<BaiBaoxVoucherPresenter> mPresenterProvider;
  private final Provider<BaibaoxVoucherAdapter> mAdapterProvider;

  public BaibaoxVoucherFragment_MembersInjector(
      Provider<BaiBaoxVoucherPresenter> mPresenterProvider,
      Provider<BaibaoxVoucherAdapter> mAdapterProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null provider passes
    // silently and only fails later, when get() is called during injection.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<BaibaoxVoucherFragment> create(
      Provider<BaiBaoxVoucherPresenter> mPresenterProvider,
      Provider<BaibaoxVoucherAdapter> mAdapterProvider) {
    return new BaibaoxVoucherFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(BaibaoxVoucherFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is injected first, then the adapter. Whether get() returns a fresh or a shared
    // object depends on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectMAdapter(
      BaibaoxVoucherFragment instance, Provider<BaibaoxVoucherAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }
}
