/*
 * Fills HomeMainGuildFragment's injected members from two providers. The presenter is set through
 * the base fragment's injector, and then the adapter field is assigned from its provider. A null
 * target throws a NullPointerException before any field is touched. The static helper sets only
 * the adapter.
 */
package com.raldanor.mvp.module.home;

import com.raldanor.mvp.module.base.BaseFragment_MembersInjector;
import com.raldanor.mvp.module.home.adapter.HomeGuildAdapter;
import com.raldanor.mvp.module.home.presenter.HomeGuildPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMainGuildFragment_MembersInjector
    implements MembersInjector<HomeMainGuildFragment> {
  private final Provider<HomeGuildPresenter> mPresenterProvider;
  private final Provider<HomeGuildAdapter> mHomeGuildAdapterProvider;

  public HomeMainGuildFragment_MembersInjector(Provider<HomeGuildPresenter> mPresenterProvider,
      Provider<HomeGuildAdapter> mHomeGuildAdapterProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored, and
    // the failure appears later, at injection time.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mHomeGuildAdapterProvider != null;
    this.mHomeGuildAdapterProvider = mHomeGuildAdapterProvider;
  }

  public static MembersInjector<HomeMainGuildFragment> create(
      Provider<HomeGuildPresenter> mPresenterProvider,
      Provider<HomeGuildAdapter> mHomeGuildAdapterProvider) {
    return new HomeMainGuildFragment_MembersInjector(mPresenterProvider, mHomeGuildAdapterProvider);
  }

  @Override public void injectMembers(HomeMainGuildFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is injected before the adapter, through the base class injector that owns the
    // presenter field.
    BaseFragment_MembersInjector.<HomeGuildPresenter>injectMPresenter(instance,
        mPresenterProvider);
    instance.mHomeGuildAdapter = mHomeGuildAdapterProvider.get();
  }

  /**
   * Sets only the adapter, getting a fresh value from the provider on each call.
   */
  public static void injectMHomeGuildAdapter(HomeMainGuildFragment instance,
      Provider<HomeGuildAdapter> mHomeGuildAdapterProvider) {
    instance.mHomeGuildAdapter = mHomeGuildAdapterProvider.get();
  }
}
