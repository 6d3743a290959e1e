/*
 * Injects both members of BaseApkDownLoadFragment: the inherited presenter, through BaseFragment's
 * injector, and then the download adapter field. The static injectMAdapter sets only the adapter,
 * for callers that hold its provider.
 */
package com.raldanor.mvp.module.base;

import com.raldanor.mvp.module.download.adapter.BaseApkDownLoadAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseApkDownLoadFragment_MembersInjector<T extends IBasePresenter>
    implements MembersInjector<BaseApkDownLoadFragment<T>> {
  private final Provider<T> mPresenterProvider;

  private final Provider<BaseApkDownLoadAdapter> mAdapterProvider;

  public BaseApkDownLoadFragment_MembersInjector(
      Provider<T> mPresenterProvider, Provider<BaseApkDownLoadAdapter> mAdapterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static <T extends IBasePresenter> MembersInjector<BaseApkDownLoadFragment<T>> create(
      Provider<T> mPresenterProvider, Provider<BaseApkDownLoadAdapter> mAdapterProvider) {
    return new BaseApkDownLoadFragment_MembersInjector<T>(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(BaseApkDownLoadFragment<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field is inherited from BaseFragment, so it is filled through
    // BaseFragment_MembersInjector's static helper rather than assigned here.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // A fresh get() runs per injection, so whether the adapter is shared between fragments depends
    // on its provider's scope.
    instance.mAdapter = mAdapterProvider.get();
  }

  /**
   * Takes a wildcard instance because the adapter field does not depend on the presenter type.
   * Like injectMPresenter, it does not null-check the instance.
   */
  public static void injectMAdapter(
      BaseApkDownLoadFragment<?> instance, Provider<BaseApkDownLoadAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }
}
