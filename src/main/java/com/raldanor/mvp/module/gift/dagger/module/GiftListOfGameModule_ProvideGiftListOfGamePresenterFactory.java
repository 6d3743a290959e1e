/*
 * Makes a GiftListOfGamePresenter on demand: it reads a DaoSession and an RxBus from two providers
 * and passes them to the module's provideGiftListOfGamePresenter. The static create just invokes
 * the constructor.
 */
package com.raldanor.mvp.module.gift.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.gift.presenter.GiftListOfGamePresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GiftListOfGameModule_ProvideGiftListOfGamePresenterFactory implements Factory<GiftListOfGamePresenter> {
    private final GiftListOfGameModule module;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<RxBus> rxBusProvider;

    /**
     * These asserts run only when Java assertions are enabled. With assertions off a null module
     * or provider is accepted and fails on the first get.
     */
    public GiftListOfGameModule_ProvideGiftListOfGamePresenterFactory(GiftListOfGameModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    @Override
    public GiftListOfGamePresenter get() {
        // No instance is kept here, so every call reads both providers and calls the module again.
        // If the module returns null, this throws NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideGiftListOfGamePresenter(daoSessionProvider.get(), rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GiftListOfGamePresenter> create(GiftListOfGameModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        return new GiftListOfGameModule_ProvideGiftListOfGamePresenterFactory(module, daoSessionProvider, rxBusProvider);
    }
}
