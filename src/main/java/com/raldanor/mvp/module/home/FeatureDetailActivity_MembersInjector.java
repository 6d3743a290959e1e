/*
 * Fills the injectable fields of a FeatureDetailActivity from three Dagger providers: a
 * FeatureDetailPresenter, a FeatureHeadView and a FeatureDetailAdapter. The providers are captured
 * once, by create or the constructor. Each injectMembers call then asks every provider for a
 * value, so the provider's own scope decides whether the activity gets a shared or a fresh object.
 * The static inject methods repeat the single head-view and adapter assignments for callers that
 * set one field at a time.
 */
package com.raldanor.mvp.module.home;

import com.raldanor.mvp.module.base.BaseActivity_MembersInjector;
import com.raldanor.mvp.module.home.adapter.FeatureDetailAdapter;
import com.raldanor.mvp.module.home.presenter.FeatureDetailPresenter;
import com.raldanor.mvp.widget.FeatureHeadView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeatureDetailActivity_MembersInjector implements MembersInjector<FeatureDetailActivity> {
  private final Provider<FeatureDetailPresenter> mPresenterProvider;

  private final Provider<FeatureHeadView> mFeatureHeadViewProvider;

  private final Provider<FeatureDetailAdapter> mAdapterProvider;

  public FeatureDetailActivity_MembersInjector(
      Provider<FeatureDetailPresenter> mPresenterProvider,
      Provider<FeatureHeadView> mFeatureHeadViewProvider,
      Provider<FeatureDetailAdapter> mAdapterProvider) {
    // These null checks are Java asserts, so they act only when the JVM runs with assertions
    // enabled; otherwise a null provider is stored as given.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mFeatureHeadViewProvider != null;
    this.mFeatureHeadViewProvider = mFeatureHeadViewProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<FeatureDetailActivity> create(
      Provider<FeatureDetailPresenter> mPresenterProvider,
      Provider<FeatureHeadView> mFeatureHeadViewProvider,
      Provider<FeatureDetailAdapter> mAdapterProvider) {
    return new FeatureDetailActivity_MembersInjector(
        mPresenterProvider, mFeatureHeadViewProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(FeatureDetailActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to the base activity, so the base injector is handed the
    // provider itself rather than a resolved value.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mFeatureHeadView = mFeatureHeadViewProvider.get();
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectMFeatureHeadView(
      FeatureDetailActivity instance, Provider<FeatureHeadView> mFeatureHeadViewProvider) {
    instance.mFeatureHeadView = mFeatureHeadViewProvider.get();
  }

  public static void injectMAdapter(
      FeatureDetailActivity instance, Provider<FeatureDetailAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }
}
