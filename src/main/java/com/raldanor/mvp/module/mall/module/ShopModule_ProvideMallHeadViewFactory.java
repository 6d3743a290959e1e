/*
 * Factory for the MallHeadView binding. Each get() calls the module's provideMallHeadView, so any
 * reuse of one view is up to whatever wraps this factory.
 */
package com.raldanor.mvp.module.mall.module;

import com.raldanor.mvp.widget.MallHeadView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopModule_ProvideMallHeadViewFactory implements Factory<MallHeadView> {
    private final ShopModule module;

    public ShopModule_ProvideMallHeadViewFactory(ShopModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public MallHeadView get() {
        // If the module returns null, checkNotNull throws a NullPointerException with this message
        // instead of injecting null.
        return Preconditions.checkNotNull(
                module.provideMallHeadView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MallHeadView> create(ShopModule module) {
        return new ShopModule_ProvideMallHeadViewFactory(module);
    }
}
