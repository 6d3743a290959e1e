/*
 * Fills the two injected fields of the list fragment from providers: the presenter through the
 * base fragment's injector, then the adapter directly.
 */
package com.raldanor.mvp.module.home;

import com.raldanor.mvp.module.base.BaseFragment_MembersInjector;
import com.raldanor.mvp.module.home.adapter.HomeRecycleSyAdapter;
import com.raldanor.mvp.module.home.presenter.HomeSyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger-Compatible Injector class template for {@link
 * com.raldanor.mvp.module.home.HomeSyFragment}
 */
public final class HomeSyFragment_MembersInjector implements MembersInjector<HomeSyFragment> {
  private final Provider<HomeSyPresenter> mPresenterProvider;
  private final Provider<HomeRecycleSyAdapter> mHomeRecycleSyAdapterProvider;

  public HomeSyFragment_MembersInjector(
      Provider<HomeSyPresenter> mPresenterProvider,
      Provider<HomeRecycleSyAdapter> mHomeRecycleSyAdapterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mHomeRecycleSyAdapterProvider != null;
    this.mHomeRecycleSyAdapterProvider = mHomeRecycleSyAdapterProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<HomeSyFragment> create(
      Provider<HomeSyPresenter> mPresenterProvider,
      Provider<HomeRecycleSyAdapter> mHomeRecycleSyAdapterProvider) {
    return new HomeSyFragment_MembersInjector(mPresenterProvider, mHomeRecycleSyAdapterProvider);
  }

  @Override
  public void injectMembers(HomeSyFragment instance) {
    // A null fragment fails at once with NullPointerException, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // Each injection calls get(), so the provider decides whether the adapter is shared or new.
    instance.mHomeRecycleSyAdapter = mHomeRecycleSyAdapterProvider.get();
  }

  /**
   * Sets only the adapter field and leaves the presenter untouched.
   */
  public static void injectMHomeRecycleSyAdapter(
      HomeSyFragment instance,
      Provider<HomeRecycleSyAdapter> mHomeRecycleSyAdapterProvider) {
    instance.mHomeRecycleSyAdapter = mHomeRecycleSyAdapterProvider.get();
  }
}
