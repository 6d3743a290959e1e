/*
 * Fills a HomeH5Fragment's injected fields from two providers. The presenter goes through the base
 * fragment injector, and mHomeRecycleH5Adapter is assigned directly. HomeH5Fragment.initInjector
 * ends in this injection, and initViews relies on both fields being set.
 */
package com.raldanor.mvp.module.home;

import com.raldanor.mvp.module.base.BaseFragment_MembersInjector;
import com.raldanor.mvp.module.home.adapter.HomeRecycleH5Adapter;
import com.raldanor.mvp.module.home.presenter.HomeH5Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeH5Fragment_MembersInjector implements MembersInjector<HomeH5Fragment> {
  private final Provider<HomeH5Presenter> mPresenterProvider;
  private final Provider<HomeRecycleH5Adapter> mHomeRecycleH5AdapterProvider;

  public HomeH5Fragment_MembersInjector(
      Provider<HomeH5Presenter> mPresenterProvider,
      Provider<HomeRecycleH5Adapter> mHomeRecycleH5AdapterProvider) {
    // These asserts only check for null when assertions are enabled. Otherwise a null provider is
    // stored and fails at its first get call.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mHomeRecycleH5AdapterProvider != null;
    this.mHomeRecycleH5AdapterProvider = mHomeRecycleH5AdapterProvider;
  }

  public static MembersInjector<HomeH5Fragment> create(
      Provider<HomeH5Presenter> mPresenterProvider,
      Provider<HomeRecycleH5Adapter> mHomeRecycleH5AdapterProvider) {
    return new HomeH5Fragment_MembersInjector(mPresenterProvider, mHomeRecycleH5AdapterProvider);
  }

  @Override
  public void injectMembers(HomeH5Fragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before the adapter. Each injection calls get again, so the provider's
    // scope decides whether the adapter instance is shared.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mHomeRecycleH5Adapter = mHomeRecycleH5AdapterProvider.get();
  }

  /**
   * Sets only the adapter field. It skips the presenter and the null check that injectMembers
   * performs.
   */
  public static void injectMHomeRecycleH5Adapter(
      HomeH5Fragment instance, Provider<HomeRecycleH5Adapter> mHomeRecycleH5AdapterProvider) {
    instance.mHomeRecycleH5Adapter = mHomeRecycleH5AdapterProvider.get();
  }
}
