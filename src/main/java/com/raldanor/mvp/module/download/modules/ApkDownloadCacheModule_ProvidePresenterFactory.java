/*
 * Builds an IRxBusPresenter each time get() is called, by reading a DaoSession and an RxBus from
 * their providers and passing both to ApkDownloadCacheModule.providePresenter. The factory caches
 * nothing itself, so a caller that wants one shared presenter has to wrap it, for example in
 * DoubleCheck. A null result from the module is turned into a NullPointerException with a fixed
 * message.
 */
package com.raldanor.mvp.module.download.modules;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApkDownloadCacheModule_ProvidePresenterFactory implements Factory<IRxBusPresenter> {
  private final ApkDownloadCacheModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<RxBus> rxBusProvider;

  public ApkDownloadCacheModule_ProvidePresenterFactory(
      ApkDownloadCacheModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RxBus> rxBusProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later inside get().
    assert module != null;
    this.module = module;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public IRxBusPresenter get() {
    // Both providers are read on every call, the session first and then the bus, before the module
    // method runs.
    return Preconditions.checkNotNull(
        module.providePresenter(daoSessionProvider.get(), rxBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRxBusPresenter> create(
      ApkDownloadCacheModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RxBus> rxBusProvider) {
    return new ApkDownloadCacheModule_ProvidePresenterFactory(module, daoSessionProvider, rxBusProvider);
  }
}
