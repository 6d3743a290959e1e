/*
 * Builds MyH5Presenter objects for injection: each get() fetches an RxBus from its provider,
 * passes it to MyH5Module.provideMyH5Presenter, and refuses a null result.
 */
package com.raldanor.mvp.module.game.module;

import com.raldanor.mvp.module.game.presenter.MyH5Presenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyH5Module_ProvideMyH5PresenterFactory implements Factory<MyH5Presenter> {
  private final MyH5Module module;

  /**
   * The bus is resolved at each get(), not at construction, so it does not have to be obtainable
   * when this factory is made.
   */
  private final Provider<RxBus> rxBusProvider;

  public MyH5Module_ProvideMyH5PresenterFactory(
      MyH5Module module, Provider<RxBus> rxBusProvider) {
    assert module != null;
    this.module = module;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public MyH5Presenter get() {
    // A null presenter from the module raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMyH5Presenter(rxBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyH5Presenter> create(
      MyH5Module module, Provider<RxBus> rxBusProvider) {
    return new MyH5Module_ProvideMyH5PresenterFactory(module, rxBusProvider);
  }
}
