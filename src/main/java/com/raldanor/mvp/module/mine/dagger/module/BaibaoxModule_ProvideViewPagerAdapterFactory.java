/*
 * Returns the ViewPagerAdapter from BaibaoxModule.provideViewPagerAdapter, which takes no
 * arguments, and refuses a null.
 */
package com.raldanor.mvp.module.mine.dagger.module;

import com.raldanor.mvp.adapter.ViewPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaibaoxModule_ProvideViewPagerAdapterFactory implements Factory<ViewPagerAdapter> {
    private final BaibaoxModule module;

    public BaibaoxModule_ProvideViewPagerAdapterFactory(BaibaoxModule module) {
        assert module != null;
        this.module = module;
    }

    /**
     * Each call reaches the module again, so sharing one adapter depends on how this factory is
     * wrapped.
     */
    @Override
    public ViewPagerAdapter get() {
        return Preconditions.checkNotNull(
                module.provideViewPagerAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ViewPagerAdapter> create(BaibaoxModule module) {
        return new BaibaoxModule_ProvideViewPagerAdapterFactory(module);
    }
}
