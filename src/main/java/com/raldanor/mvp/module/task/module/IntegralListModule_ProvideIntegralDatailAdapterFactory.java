/*
 * Factory that builds the integral detail adapter by calling the module's provider on each get, so
 * each call yields a new adapter. A null result is rejected with a NullPointerException carrying
 * the given message.
 */
package com.raldanor.mvp.module.task.module;

import com.raldanor.mvp.module.task.adapter.IntegralDatailAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegralListModule_ProvideIntegralDatailAdapterFactory implements Factory<IntegralDatailAdapter> {
    private final IntegralListModule module;

    public IntegralListModule_ProvideIntegralDatailAdapterFactory(IntegralListModule module){
        // This check runs only when Java assertions are enabled; otherwise a null module fails
        // later, on the first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public IntegralDatailAdapter get() {
        IntegralDatailAdapter adapter = module.provideIntegralDatailAdapter();
        return Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that wraps the given module in a new factory.
     */
    public static Factory<IntegralDatailAdapter> create(IntegralListModule module) {
        return new IntegralListModule_ProvideIntegralDatailAdapterFactory(module);
    }
}
