/*
 * Fills the injectable fields of an IntegralListActivity from two Providers: the presenter through
 * the base activity's injector, then the detail adapter directly. The Providers are fixed at
 * construction, so each injectMembers call asks them again, and whether that yields fresh or
 * shared objects depends on how each Provider is scoped.
 */
package com.raldanor.mvp.module.task;

import com.raldanor.mvp.module.base.BaseActivity_MembersInjector;
import com.raldanor.mvp.module.task.adapter.IntegralDatailAdapter;
import com.raldanor.mvp.module.task.presenter.IntegralListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegralListActivity_MembersInjector implements MembersInjector<IntegralListActivity> {
  private final Provider<IntegralListPresenter> mPresenterProvider;

  private final Provider<IntegralDatailAdapter> mIntegralDatailAdapterProvider;

  public IntegralListActivity_MembersInjector(
      Provider<IntegralListPresenter> mPresenterProvider,
      Provider<IntegralDatailAdapter> mIntegralDatailAdapterProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null Provider
    // surfaces later as a NullPointerException inside injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mIntegralDatailAdapterProvider != null;
    this.mIntegralDatailAdapterProvider = mIntegralDatailAdapterProvider;
  }

  public static MembersInjector<IntegralListActivity> create(
      Provider<IntegralListPresenter> mPresenterProvider,
      Provider<IntegralDatailAdapter> mIntegralDatailAdapterProvider) {
    return new IntegralListActivity_MembersInjector(
        mPresenterProvider, mIntegralDatailAdapterProvider);
  }

  @Override
  public void injectMembers(IntegralListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Hands the base-class presenter field to BaseActivity_MembersInjector before setting this
    // class's own adapter field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mIntegralDatailAdapter = mIntegralDatailAdapterProvider.get();
  }

  public static void injectMIntegralDatailAdapter(
      IntegralListActivity instance, Provider<IntegralDatailAdapter> mIntegralDatailAdapterProvider) {
    instance.mIntegralDatailAdapter = mIntegralDatailAdapterProvider.get();
  }
}
