/*
 * Injects an OrderDetailActivity by handing its presenter provider to the base activity's
 * injector. The provider is stored at construction, and each injectMembers call rejects a null
 * instance before delegating.
 */
package com.raldanor.mvp.module.mall;

import com.raldanor.mvp.module.base.BaseActivity_MembersInjector;
import com.raldanor.mvp.module.mall.presenter.OrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  private final Provider<OrderDetailPresenter> mPresenterProvider;

  public OrderDetailActivity_MembersInjector(Provider<OrderDetailPresenter> mPresenterProvider) {
    // This check runs only when assertions are enabled; otherwise a null provider is stored.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderDetailActivity> create(
      Provider<OrderDetailPresenter> mPresenterProvider) {
    return new OrderDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field is declared in the base activity, so its injector sets it from the
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
