/*
 * Fills a ShopActivity's injected members from three providers: the presenter through
 * BaseActivity_MembersInjector.injectMPresenter, and the shop list adapter and header view by
 * direct field assignment. The constructor and create only store the providers. The work happens
 * in injectMembers, which calls get on each provider at that moment, so whether the activity
 * receives a shared or a fresh adapter and header depends on how those providers are scoped. The
 * static inject methods set one field each for callers that need only that member.
 */
package com.raldanor.mvp.module.mall;

import com.raldanor.mvp.module.base.BaseActivity_MembersInjector;
import com.raldanor.mvp.module.mall.adapter.ShopListAdapter;
import com.raldanor.mvp.module.mall.presenter.ShopPresenter;
import com.raldanor.mvp.widget.MallHeadView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopActivity_MembersInjector implements MembersInjector<ShopActivity> {
  private final Provider<ShopPresenter> mPresenterProvider;

  private final Provider<ShopListAdapter> mShopListAdapterProvider;

  private final Provider<MallHeadView> mHeadViewProvider;

  public ShopActivity_MembersInjector(
      Provider<ShopPresenter> mPresenterProvider,
      Provider<ShopListAdapter> mShopListAdapterProvider,
      Provider<MallHeadView> mHeadViewProvider) {
    // Each null provider is caught only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mShopListAdapterProvider != null;
    this.mShopListAdapterProvider = mShopListAdapterProvider;
    assert mHeadViewProvider != null;
    this.mHeadViewProvider = mHeadViewProvider;
  }

  public static MembersInjector<ShopActivity> create(
      Provider<ShopPresenter> mPresenterProvider,
      Provider<ShopListAdapter> mShopListAdapterProvider,
      Provider<MallHeadView> mHeadViewProvider) {
    return new ShopActivity_MembersInjector(
        mPresenterProvider, mShopListAdapterProvider, mHeadViewProvider);
  }

  @Override
  public void injectMembers(ShopActivity instance) {
    // A null activity throws before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set first, then the adapter and the header, each from its own provider's
    // get.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mShopListAdapter = mShopListAdapterProvider.get();
    instance.mHeadView = mHeadViewProvider.get();
  }

  public static void injectMShopListAdapter(
      ShopActivity instance, Provider<ShopListAdapter> mShopListAdapterProvider) {
    instance.mShopListAdapter = mShopListAdapterProvider.get();
  }

  public static void injectMHeadView(
      ShopActivity instance, Provider<MallHeadView> mHeadViewProvider) {
    instance.mHeadView = mHeadViewProvider.get();
  }
}
