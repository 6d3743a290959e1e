/*
 * Injects an ApkCacheFragment's presenter and adapter from two Providers given at construction.
 * injectMembers rejects a null fragment with a NullPointerException. It then sets mPresenter
 * through BaseFragment_MembersInjector and mAdapter through
 * BaseApkDownLoadFragment_MembersInjector, in that order.
 */
package com.raldanor.mvp.module.download;

import com.raldanor.mvp.module.base.BaseApkDownLoadFragment_MembersInjector;
import com.raldanor.mvp.module.base.BaseFragment_MembersInjector;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.module.download.adapter.BaseApkDownLoadAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApkCacheFragment_MembersInjector implements MembersInjector<ApkCacheFragment> {
  private final Provider<IRxBusPresenter> mPresenterProvider;

  private final Provider<BaseApkDownLoadAdapter> mAdapterProvider;

  public ApkCacheFragment_MembersInjector(
      Provider<IRxBusPresenter> mPresenterProvider,
      Provider<BaseApkDownLoadAdapter> mAdapterProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // as it is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<ApkCacheFragment> create(
      Provider<IRxBusPresenter> mPresenterProvider,
      Provider<BaseApkDownLoadAdapter> mAdapterProvider) {
    return new ApkCacheFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(ApkCacheFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    BaseApkDownLoadFragment_MembersInjector.injectMAdapter(instance, mAdapterProvider);
  }
}
