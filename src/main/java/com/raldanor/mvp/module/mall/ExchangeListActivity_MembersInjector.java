/*
 * Dagger members injector that fills an ExchangeListActivity's injected fields from two stored
 * providers. The presenter is set through BaseActivity_MembersInjector's static helper, while the
 * adapter is assigned directly. create and the constructor only keep the providers, and each
 * injectMembers call asks them for fresh values.
 */
package com.raldanor.mvp.module.mall;

import com.raldanor.mvp.module.base.BaseActivity_MembersInjector;
import com.raldanor.mvp.module.mall.adapter.ExchangeListAdapter;
import com.raldanor.mvp.module.mall.presenter.ExchangeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeListActivity_MembersInjector implements MembersInjector<ExchangeListActivity> {
  private final Provider<ExchangeListPresenter> mPresenterProvider;

  private final Provider<ExchangeListAdapter> exchangeListAdapterProvider;

  public ExchangeListActivity_MembersInjector(
      Provider<ExchangeListPresenter> mPresenterProvider, 
      Provider<ExchangeListAdapter> exchangeListAdapterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider shows up later
    // as a NullPointerException inside injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert exchangeListAdapterProvider != null;
    this.exchangeListAdapterProvider = exchangeListAdapterProvider;
  }

  public static MembersInjector<ExchangeListActivity> create(
      Provider<ExchangeListPresenter> mPresenterProvider, 
      Provider<ExchangeListAdapter> exchangeListAdapterProvider) {
    return new ExchangeListActivity_MembersInjector(
        mPresenterProvider, exchangeListAdapterProvider);
  }

  @Override
  public void injectMembers(ExchangeListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter goes through the base injector's helper. The adapter is then taken from its
    // own provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.exchangeListAdapter = exchangeListAdapterProvider.get();
  }

  /**
   * Sets only the adapter field, without the null check that injectMembers makes on the instance.
   */
  public static void injectExchangeListAdapter(
      ExchangeListActivity instance, Provider<ExchangeListAdapter> exchangeListAdapterProvider) {
    instance.exchangeListAdapter = exchangeListAdapterProvider.get();
  }
}
