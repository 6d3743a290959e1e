/*
 * Dagger factory that produces the completed-downloads adapter by calling the module's
 * provideAdapter with an RxBus fetched from its provider.
 */
package com.raldanor.mvp.module.download.modules;

import com.raldanor.mvp.module.download.adapter.BaseApkDownLoadAdapter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApkDownloadCompleteModule_ProvideAdapterFactory
    implements Factory<BaseApkDownLoadAdapter> {
  private final ApkDownloadCompleteModule module;

  private final Provider<RxBus> rxBusProvider;

  /**
   * The asserts only run when assertions are enabled; otherwise null arguments pass through
   * silently.
   */
  public ApkDownloadCompleteModule_ProvideAdapterFactory(
      ApkDownloadCompleteModule module, Provider<RxBus> rxBusProvider) {
    assert module != null;
    this.module = module;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  /**
   * Each call fetches RxBus and invokes provideAdapter anew, with no caching here; a null result
   * throws NullPointerException with the given message.
   */
  @Override
  public BaseApkDownLoadAdapter get() {
    return Preconditions.checkNotNull(
        module.provideAdapter(rxBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that simply wraps the constructor.
   */
  public static Factory<BaseApkDownLoadAdapter> create(
      ApkDownloadCompleteModule module, Provider<RxBus> rxBusProvider) {
    return new ApkDownloadCompleteModule_ProvideAdapterFactory(module, rxBusProvider);
  }
}
