/*
 * Makes a GhMainGiftH5Presenter on demand by taking a DaoSession and an RxBus from two providers
 * and handing both to the module's provideGhMainGiftH5Presenter. The static create is an
 * alternative to calling the constructor.
 */
package com.raldanor.mvp.module.gift.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.gift.presenter.GhMainGiftH5Presenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GhMainGiftH5Module_ProvideGhMainGiftH5PresenterFactory implements Factory<GhMainGiftH5Presenter> {
    private final GhMainGiftH5Module module;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<RxBus> rxBusProvider;

    /**
     * The asserts take effect only with Java assertions enabled. Without them a null module or
     * provider is accepted here and fails on the first get.
     */
    public GhMainGiftH5Module_ProvideGhMainGiftH5PresenterFactory(GhMainGiftH5Module module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    @Override
    public GhMainGiftH5Presenter get() {
        // Every call queries both providers and the module again, with nothing cached here. If the
        // module returns null, this throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideGhMainGiftH5Presenter(daoSessionProvider.get(), rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GhMainGiftH5Presenter> create(GhMainGiftH5Module module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        return new GhMainGiftH5Module_ProvideGhMainGiftH5PresenterFactory(module, daoSessionProvider, rxBusProvider);
    }
}
