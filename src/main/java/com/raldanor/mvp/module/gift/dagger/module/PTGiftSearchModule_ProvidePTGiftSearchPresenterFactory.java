/*
 * Builds a PTGiftSearchPresenter on each get() by pulling a DaoSession and an RxBus from their
 * providers and handing them to the module's providePTGiftSearchPresenter method. A null return
 * from the module makes Preconditions.checkNotNull throw a NullPointerException with the given
 * message.
 */
package com.raldanor.mvp.module.gift.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.gift.presenter.PTGiftSearchPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PTGiftSearchModule_ProvidePTGiftSearchPresenterFactory implements Factory<PTGiftSearchPresenter> {
    private final PTGiftSearchModule module;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<RxBus> rxBusProvider;

    /**
     * These asserts are checked only when assertions are enabled; otherwise null arguments are
     * stored unchanged.
     */
    public PTGiftSearchModule_ProvidePTGiftSearchPresenterFactory(PTGiftSearchModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    @Override
    public PTGiftSearchPresenter get() {
        // The two providers are resolved afresh on every call, so whether instances are shared is
        // decided by their own scoping.
        return Preconditions.checkNotNull(
                module.providePTGiftSearchPresenter(daoSessionProvider.get(), rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PTGiftSearchPresenter> create(PTGiftSearchModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        return new PTGiftSearchModule_ProvidePTGiftSearchPresenterFactory(module, daoSessionProvider, rxBusProvider);
    }
}
