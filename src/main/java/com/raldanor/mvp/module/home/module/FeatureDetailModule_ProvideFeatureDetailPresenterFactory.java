/*
 * Builds a FeatureDetailPresenter on each get by fetching an RxBus from the given provider and
 * passing it to FeatureDetailModule.provideFeatureDetailPresenter.
 */
package com.raldanor.mvp.module.home.module;

import com.raldanor.mvp.module.home.presenter.FeatureDetailPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeatureDetailModule_ProvideFeatureDetailPresenterFactory implements Factory<FeatureDetailPresenter> {
  private final FeatureDetailModule module;
  private final Provider<RxBus> rxBusProvider;

  public FeatureDetailModule_ProvideFeatureDetailPresenterFactory(
      FeatureDetailModule module,
      Provider<RxBus> rxBusProvider) {
    assert module != null;
    this.module = module;
    // With assertions off, a null provider is stored and fails at the first get.
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public FeatureDetailPresenter get() {
    // Every call fetches the RxBus again and makes a new presenter. Reusing one presenter is left
    // to whatever wraps this factory, such as DoubleCheck.
    return Preconditions.checkNotNull(
        module.provideFeatureDetailPresenter(rxBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeatureDetailPresenter> create(
      FeatureDetailModule module,
      Provider<RxBus> rxBusProvider) {
    return new FeatureDetailModule_ProvideFeatureDetailPresenterFactory(module, rxBusProvider);
  }
}
