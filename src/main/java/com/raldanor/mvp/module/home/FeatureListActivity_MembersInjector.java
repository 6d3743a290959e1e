/*
 * Fills a FeatureListActivity's injectable fields from two Dagger providers, one for the
 * FeatureListPresenter and one for the FeatureListAdapter. Each injectMembers call rejects a null
 * activity and hands the presenter provider to BaseActivity_MembersInjector, which owns the base
 * field. It then stores the adapter provider's current value. The static injectMFeatureListAdapter
 * performs only that adapter step.
 */
package com.raldanor.mvp.module.home;

import com.raldanor.mvp.module.base.BaseActivity_MembersInjector;
import com.raldanor.mvp.module.home.adapter.FeatureListAdapter;
import com.raldanor.mvp.module.home.presenter.FeatureListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeatureListActivity_MembersInjector implements MembersInjector<FeatureListActivity> {
  private final Provider<FeatureListPresenter> mPresenterProvider;

  private final Provider<FeatureListAdapter> mFeatureListAdapterProvider;

  public FeatureListActivity_MembersInjector(
      Provider<FeatureListPresenter> mPresenterProvider,
      Provider<FeatureListAdapter> mFeatureListAdapterProvider) {
    // These asserts fire only when assertions are enabled; without them a null provider is kept
    // until its first get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mFeatureListAdapterProvider != null;
    this.mFeatureListAdapterProvider = mFeatureListAdapterProvider;
  }

  public static MembersInjector<FeatureListActivity> create(
      Provider<FeatureListPresenter> mPresenterProvider,
      Provider<FeatureListAdapter> mFeatureListAdapterProvider) {
    return new FeatureListActivity_MembersInjector(mPresenterProvider, mFeatureListAdapterProvider);
  }

  @Override
  public void injectMembers(FeatureListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mFeatureListAdapter = mFeatureListAdapterProvider.get();
  }

  public static void injectMFeatureListAdapter(
      FeatureListActivity instance, Provider<FeatureListAdapter> mFeatureListAdapterProvider) {
    instance.mFeatureListAdapter = mFeatureListAdapterProvider.get();
  }
}
