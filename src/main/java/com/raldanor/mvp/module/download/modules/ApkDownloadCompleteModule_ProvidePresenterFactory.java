/*
 * Creates an IRxBusPresenter on every get() by pulling a DaoSession and an RxBus from their
 * providers and handing them to ApkDownloadCompleteModule.providePresenter. No instance is kept
 * here, so each call gives a fresh result unless the caller wraps the factory to memoize it. If
 * the module returns null, the call fails with a NullPointerException carrying a fixed message
 * rather than passing null on.
 */
package com.raldanor.mvp.module.download.modules;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApkDownloadCompleteModule_ProvidePresenterFactory implements Factory<IRxBusPresenter> {
  private final ApkDownloadCompleteModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<RxBus> rxBusProvider;

  public ApkDownloadCompleteModule_ProvidePresenterFactory(
      ApkDownloadCompleteModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RxBus> rxBusProvider) {
    // Checked only with assertions enabled; otherwise a null is stored and fails later inside
    // get().
    assert module != null;
    this.module = module;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public IRxBusPresenter get() {
    // The session and the bus are fetched anew on each call, in that order.
    return Preconditions.checkNotNull(
        module.providePresenter(daoSessionProvider.get(), rxBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRxBusPresenter> create(
      ApkDownloadCompleteModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RxBus> rxBusProvider) {
    return new ApkDownloadCompleteModule_ProvidePresenterFactory(module, daoSessionProvider, rxBusProvider);
  }
}
