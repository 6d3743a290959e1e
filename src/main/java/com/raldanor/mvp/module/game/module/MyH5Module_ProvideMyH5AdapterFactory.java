/*
 * Supplies MyH5Adapter objects by calling MyH5Module.provideMyH5Adapter on each get() and
 * rejecting a null result.
 */
package com.raldanor.mvp.module.game.module;

import com.raldanor.mvp.module.game.adapter.MyH5Adapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyH5Module_ProvideMyH5AdapterFactory implements Factory<MyH5Adapter> {
  private final MyH5Module module;

  public MyH5Module_ProvideMyH5AdapterFactory(MyH5Module module) {
    assert module != null;
    // This is enforced only when Java assertions are on.
    this.module = module;
  }

  @Override
  public MyH5Adapter get() {
    // A null from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideMyH5Adapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyH5Adapter> create(MyH5Module module) {
    return new MyH5Module_ProvideMyH5AdapterFactory(module);
  }
}
