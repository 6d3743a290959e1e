/*
 * Supplies a BaibaoxGiftAdapter by calling BaibaoxGiftModule.provideViewPagerAdapter with no
 * inputs. It rejects a null result.
 */
package com.raldanor.mvp.module.mine.dagger.module;

import com.raldanor.mvp.module.mine.adapter.BaibaoxGiftAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaibaoxGiftModule_ProvideViewPagerAdapterFactory implements Factory<BaibaoxGiftAdapter> {
    private final BaibaoxGiftModule module;

    public BaibaoxGiftModule_ProvideViewPagerAdapterFactory(BaibaoxGiftModule module) {
        assert module != null;
        this.module = module;
    }

    /**
     * Calls the module on each get, with no caching here. A null adapter raises
     * NullPointerException with the message below.
     */
    @Override
    public BaibaoxGiftAdapter get() {
        return Preconditions.checkNotNull(
                module.provideViewPagerAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaibaoxGiftAdapter> create(BaibaoxGiftModule module) {
        return new BaibaoxGiftModule_ProvideViewPagerAdapterFactory(module);
    }
}
