/*
 * Makes a GhMainGiftSYPresenter on demand, taking a DaoSession and an RxBus from two providers and
 * passing them to the module's provideGhMainGiftSYPresenter. The static create just calls the
 * constructor.
 */
package com.raldanor.mvp.module.gift.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.gift.presenter.GhMainGiftSYPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GhMainGiftSYModule_ProvideGhMainGiftSYPresenterFactory implements Factory<GhMainGiftSYPresenter> {
    private final GhMainGiftSYModule module;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<RxBus> rxBusProvider;

    /**
     * The asserts apply only when Java assertions are enabled. Otherwise nulls are stored silently
     * and surface later as a failure in get.
     */
    public GhMainGiftSYModule_ProvideGhMainGiftSYPresenterFactory(GhMainGiftSYModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    @Override
    public GhMainGiftSYPresenter get() {
        // This factory keeps no instance, so each call repeats both provider reads and the module
        // call. A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideGhMainGiftSYPresenter(daoSessionProvider.get(), rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GhMainGiftSYPresenter> create(GhMainGiftSYModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        return new GhMainGiftSYModule_ProvideGhMainGiftSYPresenterFactory(module, daoSessionProvider, rxBusProvider);
    }
}
