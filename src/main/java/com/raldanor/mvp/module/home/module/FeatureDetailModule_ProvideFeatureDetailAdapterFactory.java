/*
 * Adapts FeatureDetailModule.provideFeatureDetailAdapter to the Factory interface. Each get calls
 * the module again and throws a NullPointerException if it returns null.
 */
package com.raldanor.mvp.module.home.module;

import com.raldanor.mvp.module.home.adapter.FeatureDetailAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureDetailModule_ProvideFeatureDetailAdapterFactory implements Factory<FeatureDetailAdapter> {
  private final FeatureDetailModule module;

  public FeatureDetailModule_ProvideFeatureDetailAdapterFactory(FeatureDetailModule module) {
    // The assert runs only when assertions are enabled. Otherwise a null module surfaces at the
    // first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public FeatureDetailAdapter get() {
    return Preconditions.checkNotNull(
        module.provideFeatureDetailAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeatureDetailAdapter> create(FeatureDetailModule module) {
    return new FeatureDetailModule_ProvideFeatureDetailAdapterFactory(module);
  }
}
