/*
 * Adapts FeatureDetailModule.provideFeatureHeadView to the Factory interface, so each get asks the
 * module for a new header view.
 */
package com.raldanor.mvp.module.home.module;

import com.raldanor.mvp.widget.FeatureHeadView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureDetailModule_ProvideFeatureHeadViewFactory implements Factory<FeatureHeadView> {
  private final FeatureDetailModule module;

  public FeatureDetailModule_ProvideFeatureHeadViewFactory(FeatureDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FeatureHeadView get() {
    // A null result from the module throws a NullPointerException here instead of being handed to
    // a consumer.
    return Preconditions.checkNotNull(
        module.provideFeatureHeadView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeatureHeadView> create(FeatureDetailModule module) {
    return new FeatureDetailModule_ProvideFeatureHeadViewFactory(module);
  }
}
