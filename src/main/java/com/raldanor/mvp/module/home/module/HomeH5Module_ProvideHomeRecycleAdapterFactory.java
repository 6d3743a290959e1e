/*
 * Supplies HomeRecycleH5Adapter instances to Dagger by delegating each get() to
 * HomeH5Module.provideHomeRecycleAdapter(), with create() wrapping a module in a new factory.
 */
package com.raldanor.mvp.module.home.module;

import com.raldanor.mvp.module.home.adapter.HomeRecycleH5Adapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeH5Module_ProvideHomeRecycleAdapterFactory
  implements Factory<HomeRecycleH5Adapter> {
  private final HomeH5Module module;

  public HomeH5Module_ProvideHomeRecycleAdapterFactory(HomeH5Module module) {
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public HomeRecycleH5Adapter get() {
    // Every call reaches the module, and a null adapter throws with the message below.
    return Preconditions.checkNotNull(
        module.provideHomeRecycleAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeRecycleH5Adapter> create(HomeH5Module module) {
    return new HomeH5Module_ProvideHomeRecycleAdapterFactory(module);
  }
}
