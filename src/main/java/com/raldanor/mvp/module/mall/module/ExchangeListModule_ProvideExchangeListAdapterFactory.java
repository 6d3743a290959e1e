/*
 * Factory for the ExchangeListAdapter binding. Each get() calls the module's
 * provideExchangeListAdapter again, so any reuse of one instance is up to whatever wraps this
 * factory.
 */
package com.raldanor.mvp.module.mall.module;

import com.raldanor.mvp.module.mall.adapter.ExchangeListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExchangeListModule_ProvideExchangeListAdapterFactory implements Factory<ExchangeListAdapter> {
    private final ExchangeListModule module;

    public ExchangeListModule_ProvideExchangeListAdapterFactory(ExchangeListModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ExchangeListAdapter get() {
        // If the module returns null, checkNotNull throws a NullPointerException with this message
        // rather than injecting null.
        return Preconditions.checkNotNull(
                module.provideExchangeListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ExchangeListAdapter> create(ExchangeListModule module) {
        return new ExchangeListModule_ProvideExchangeListAdapterFactory(module);
    }
}
