/*
 * Hands out the download screen's ViewPagerAdapter by calling
 * DownloadModule.provideViewPagerAdapter on each get(). It caches nothing, so any single-instance
 * behaviour comes from the wrapper the component puts around it.
 */
package com.raldanor.mvp.module.download.modules;

import com.raldanor.mvp.adapter.ViewPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DownloadModule_ProvideViewPagerAdapterFactory implements Factory<ViewPagerAdapter> {
  private final DownloadModule module;

  public DownloadModule_ProvideViewPagerAdapterFactory(DownloadModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ViewPagerAdapter get() {
    // A null adapter from the module fails here with a NullPointerException instead of reaching
    // the activity.
    return Preconditions.checkNotNull(
        module.provideViewPagerAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewPagerAdapter> create(DownloadModule module) {
    return new DownloadModule_ProvideViewPagerAdapterFactory(module);
  }
}
