/*
 * Produces the download screen's IRxBusPresenter by reading an RxBus from its provider and calling
 * DownloadModule.providePresenter, which returns a new DownloadPresenter each time. A null result
 * is turned into a NullPointerException.
 */
package com.raldanor.mvp.module.download.modules;

import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadModule_ProvidePresenterFactory implements Factory<IRxBusPresenter> {
  private final DownloadModule module;

  private final Provider<RxBus> rxBusProvider;

  public DownloadModule_ProvidePresenterFactory(
      DownloadModule module, Provider<RxBus> rxBusProvider) {
    // Checked only with assertions enabled; a null module or provider is otherwise stored as is.
    assert module != null;
    this.module = module;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public IRxBusPresenter get() {
    // There is no caching here; DaggerDownloadComponent wraps this factory in DoubleCheck, so
    // through that component the method runs once.
    return Preconditions.checkNotNull(
        module.providePresenter(rxBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as the constructor; lets callers get the factory through its Factory interface
   * type.
   */
  public static Factory<IRxBusPresenter> create(
      DownloadModule module, Provider<RxBus> rxBusProvider) {
    return new DownloadModule_ProvidePresenterFactory(module, rxBusProvider);
  }
}
