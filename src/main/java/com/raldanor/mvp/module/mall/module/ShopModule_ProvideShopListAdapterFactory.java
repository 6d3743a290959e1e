/*
 * Factory for the ShopListAdapter binding. Each get() calls the module's provideShopListAdapter
 * again, so any reuse of one adapter is up to whatever wraps this factory.
 */
package com.raldanor.mvp.module.mall.module;

import com.raldanor.mvp.module.mall.adapter.ShopListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopModule_ProvideShopListAdapterFactory implements Factory<ShopListAdapter> {
    private final ShopModule module;

    public ShopModule_ProvideShopListAdapterFactory(ShopModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ShopListAdapter get() {
        // If the module returns null, checkNotNull throws a NullPointerException with this message
        // instead of injecting null.
        return Preconditions.checkNotNull(
                module.provideShopListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ShopListAdapter> create(ShopModule module) {
        return new ShopModule_ProvideShopListAdapterFactory(module);
    }
}
