/*
 * Makes a GHGiftInfoPresenter on demand by reading a DaoSession and an RxBus from two providers
 * and passing them to the module's provideGHGiftInfoPresenter. The static create is a shortcut for
 * the constructor.
 */
package com.raldanor.mvp.module.gift.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.gift.presenter.GHGiftInfoPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GHGiftInfoModule_ProvideGHGiftInfoPresenterFactory implements Factory<GHGiftInfoPresenter> {
    private final GHGiftInfoModule module;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<RxBus> rxBusProvider;

    /**
     * These asserts check only when Java assertions are enabled. Otherwise a null argument is
     * stored and fails later, inside get.
     */
    public GHGiftInfoModule_ProvideGHGiftInfoPresenterFactory(GHGiftInfoModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    @Override
    public GHGiftInfoPresenter get() {
        // Each call reads both providers and calls the module again, with no caching here. A null
        // result becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideGHGiftInfoPresenter(daoSessionProvider.get(), rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GHGiftInfoPresenter> create(GHGiftInfoModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        return new GHGiftInfoModule_ProvideGHGiftInfoPresenterFactory(module, daoSessionProvider, rxBusProvider);
    }
}
