/*
 * Supplies H5HistoryAdapter instances to Dagger. Each get() calls
 * H5HistoryModule.provideH5HistoryAdapter() on the module captured at construction, and create()
 * is a static shortcut that wraps a module in this factory.
 */
package com.raldanor.mvp.module.home.module;

import com.raldanor.mvp.module.home.adapter.H5HistoryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class H5HistoryModule_ProvideH5HistoryAdapterFactory
        implements Factory<H5HistoryAdapter> {
    private final H5HistoryModule module;

    public H5HistoryModule_ProvideH5HistoryAdapterFactory(H5HistoryModule module) {
        // This check runs only when JVM assertions are enabled; otherwise a null module is stored
        // and only fails on the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public H5HistoryAdapter get() {
        // Nothing is cached here, so each call asks the module again; a null result throws a
        // NullPointerException with the message below instead of being injected.
        return Preconditions.checkNotNull(
                module.provideH5HistoryAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<H5HistoryAdapter> create(H5HistoryModule module) {
        return new H5HistoryModule_ProvideH5HistoryAdapterFactory(module);
    }
}
