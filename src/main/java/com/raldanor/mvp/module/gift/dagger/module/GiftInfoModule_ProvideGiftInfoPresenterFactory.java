/*
 * Makes a GiftInfoPresenter on demand by reading a DaoSession and an RxBus from two providers and
 * passing them to the module's provideGiftInfoPresenter. The static create wraps the constructor.
 */
package com.raldanor.mvp.module.gift.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.gift.presenter.GiftInfoPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GiftInfoModule_ProvideGiftInfoPresenterFactory implements Factory<GiftInfoPresenter> {
    private final GiftInfoModule module;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<RxBus> rxBusProvider;

    /**
     * The asserts are checked only when Java assertions are enabled. Otherwise a null argument is
     * stored and fails later in get.
     */
    public GiftInfoModule_ProvideGiftInfoPresenterFactory(GiftInfoModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    @Override
    public GiftInfoPresenter get() {
        // Nothing is cached here: each call reads both providers and calls the module again. A
        // null presenter becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideGiftInfoPresenter(daoSessionProvider.get(), rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GiftInfoPresenter> create(GiftInfoModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        return new GiftInfoModule_ProvideGiftInfoPresenterFactory(module, daoSessionProvider, rxBusProvider);
    }
}
