/*
 * Supplies HomeRecycleSyAdapter instances to Dagger by forwarding each get() to
 * HomeSyModule.provideHomeRecycleAdapter(), with create() as a static way to wrap a module.
 */
package com.raldanor.mvp.module.home.module;

import com.raldanor.mvp.module.home.adapter.HomeRecycleSyAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeSyModule_ProvideHomeRecycleAdapterFactory
  implements Factory<HomeRecycleSyAdapter> {
  private final HomeSyModule module;

  public HomeSyModule_ProvideHomeRecycleAdapterFactory(HomeSyModule module) {
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public HomeRecycleSyAdapter get() {
    // Each call runs the module's skin and introduction checks again; a null adapter throws with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideHomeRecycleAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeRecycleSyAdapter> create(HomeSyModule module) {
    return new HomeSyModule_ProvideHomeRecycleAdapterFactory(module);
  }
}
