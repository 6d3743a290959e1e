/*
 * Adapts FeatureListModule.provideFeatureListAdapter to the Factory interface. Each get calls the
 * module again and rejects a null result.
 */
package com.raldanor.mvp.module.home.module;

import com.raldanor.mvp.module.home.adapter.FeatureListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureListModule_ProvideFeatureListAdapterFactory implements Factory<FeatureListAdapter> {
  private final FeatureListModule module;

  public FeatureListModule_ProvideFeatureListAdapterFactory(FeatureListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FeatureListAdapter get() {
    // A null adapter from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideFeatureListAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeatureListAdapter> create(FeatureListModule module) {
    return new FeatureListModule_ProvideFeatureListAdapterFactory(module);
  }
}
