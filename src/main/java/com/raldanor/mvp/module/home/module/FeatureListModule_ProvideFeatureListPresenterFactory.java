/*
 * Builds a FeatureListPresenter on each get by fetching an RxBus from the given provider and
 * passing it to FeatureListModule.provideFeatureListPresenter.
 */
package com.raldanor.mvp.module.home.module;

import com.raldanor.mvp.module.home.presenter.FeatureListPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeatureListModule_ProvideFeatureListPresenterFactory implements Factory<FeatureListPresenter> {
  private final FeatureListModule module;
  private final Provider<RxBus> rxBusProvider;

  public FeatureListModule_ProvideFeatureListPresenterFactory(
      FeatureListModule module,
      Provider<RxBus> rxBusProvider) {
    assert module != null;
    this.module = module;
    // With assertions off, a null provider is stored and fails at the first get.
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public FeatureListPresenter get() {
    // The RxBus is fetched again on every call, so caching a single presenter is up to whatever
    // wraps this factory.
    return Preconditions.checkNotNull(
        module.provideFeatureListPresenter(rxBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeatureListPresenter> create(
      FeatureListModule module,
      Provider<RxBus> rxBusProvider) {
    return new FeatureListModule_ProvideFeatureListPresenterFactory(module, rxBusProvider);
  }
}
