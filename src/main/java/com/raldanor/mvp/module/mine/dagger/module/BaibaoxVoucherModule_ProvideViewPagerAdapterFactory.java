/*
 * Yields the BaibaoxVoucherAdapter made by BaibaoxVoucherModule.provideViewPagerAdapter. It adds
 * only a null check.
 */
package com.raldanor.mvp.module.mine.dagger.module;

import com.raldanor.mvp.module.mine.adapter.BaibaoxVoucherAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaibaoxVoucherModule_ProvideViewPagerAdapterFactory implements Factory<BaibaoxVoucherAdapter> {
    private final BaibaoxVoucherModule module;

    public BaibaoxVoucherModule_ProvideViewPagerAdapterFactory(BaibaoxVoucherModule module) {
        assert module != null;
        this.module = module;
    }

    /**
     * Asks the module again on every call. If the module returns null, NullPointerException is
     * thrown with the message below.
     */
    @Override
    public BaibaoxVoucherAdapter get() {
        return Preconditions.checkNotNull(
                module.provideViewPagerAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaibaoxVoucherAdapter> create(BaibaoxVoucherModule module) {
        return new BaibaoxVoucherModule_ProvideViewPagerAdapterFactory(module);
    }
}
