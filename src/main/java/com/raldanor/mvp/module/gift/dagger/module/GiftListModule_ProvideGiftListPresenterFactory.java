/*
 * Makes a GiftListPresenter on demand by reading a DaoSession and an RxBus from two providers and
 * giving them to the module's provideGiftListPresenter. The static create is a shortcut for the
 * constructor.
 */
package com.raldanor.mvp.module.gift.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.gift.presenter.GiftListPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GiftListModule_ProvideGiftListPresenterFactory implements Factory<GiftListPresenter> {
    private final GiftListModule module;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<RxBus> rxBusProvider;

    /**
     * The asserts check only with Java assertions enabled. Without them a null argument is kept
     * and breaks later inside get.
     */
    public GiftListModule_ProvideGiftListPresenterFactory(GiftListModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    @Override
    public GiftListPresenter get() {
        // Each call fetches both dependencies again and asks the module for a new presenter, with
        // no caching here. A null return throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideGiftListPresenter(daoSessionProvider.get(), rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GiftListPresenter> create(GiftListModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        return new GiftListModule_ProvideGiftListPresenterFactory(module, daoSessionProvider, rxBusProvider);
    }
}
