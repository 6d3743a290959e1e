/*
 * Supplies HomeGuildAdapter instances to Dagger by forwarding each get() to
 * HomeGuildModule.provideHomeGuildAdapter(), with create() as a static way to wrap a module.
 */
package com.raldanor.mvp.module.home.module;

import com.raldanor.mvp.module.home.adapter.HomeGuildAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeGuildModule_ProvideHomeGuildAdapterFactory
        implements Factory<HomeGuildAdapter> {
    private final HomeGuildModule module;

    public HomeGuildModule_ProvideHomeGuildAdapterFactory(HomeGuildModule module) {
        // Enforced only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public HomeGuildAdapter get() {
        // The module builds a new adapter on each call; reuse within a fragment has to come from
        // scoping applied outside this class.
        return Preconditions.checkNotNull(
                module.provideHomeGuildAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HomeGuildAdapter> create(HomeGuildModule module) {
        return new HomeGuildModule_ProvideHomeGuildAdapterFactory(module);
    }
}
