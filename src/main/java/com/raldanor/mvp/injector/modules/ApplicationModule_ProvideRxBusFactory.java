/*
 * Adapts ApplicationModule.provideRxBus to Dagger's Factory interface for the component's caching
 * provider. The module is asked again on every get().
 */
package com.raldanor.mvp.injector.modules;

import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideRxBusFactory implements Factory<RxBus> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRxBusFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RxBus get() {
    // A null bus from the module becomes a NullPointerException carrying this message, so
    // injection never receives null.
    return Preconditions.checkNotNull(
        module.provideRxBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxBus> create(ApplicationModule module) {
    return new ApplicationModule_ProvideRxBusFactory(module);
  }
}
