/*
 * Builds MySyAdapter objects for injection: each get() fetches an RxBus from its provider, passes
 * it to MySyModule.provideMySyAdapter, and refuses a null result.
 */
package com.raldanor.mvp.module.game.module;

import com.raldanor.mvp.module.game.adapter.MySyAdapter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MySyModule_ProvideMySyAdapterFactory implements Factory<MySyAdapter> {
  private final MySyModule module;

  /**
   * The bus is resolved inside get(), not in the constructor, so it does not have to be obtainable
   * when this factory is created.
   */
  private final Provider<RxBus> rxBusProvider;

  public MySyModule_ProvideMySyAdapterFactory(MySyModule module, Provider<RxBus> rxBusProvider) {
    assert module != null;
    this.module = module;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public MySyAdapter get() {
    // The module reads the fragment's Context during this call; a null adapter raises a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMySyAdapter(rxBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MySyAdapter> create(MySyModule module, Provider<RxBus> rxBusProvider) {
    return new MySyModule_ProvideMySyAdapterFactory(module, rxBusProvider);
  }
}
