/*
 * Makes a GiftMainPresenter on demand by reading a DaoSession and an RxBus from two providers and
 * passing them to the module's provideGiftMainPresenter. DaggerGiftMainComponent wraps it in
 * DoubleCheck, which caches its first result.
 */
package com.raldanor.mvp.module.gift.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.gift.presenter.GiftMainPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GiftMainModule_ProvideGiftMainPresenterFactory implements Factory<GiftMainPresenter> {
    private final GiftMainModule module;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<RxBus> rxBusProvider;

    /**
     * The asserts check only when Java assertions are enabled. Otherwise a null argument is stored
     * and fails later, in get.
     */
    public GiftMainModule_ProvideGiftMainPresenterFactory(GiftMainModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    @Override
    public GiftMainPresenter get() {
        // On its own this factory caches nothing: each call reads both providers and calls the
        // module again. A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideGiftMainPresenter(daoSessionProvider.get(), rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GiftMainPresenter> create(GiftMainModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        return new GiftMainModule_ProvideGiftMainPresenterFactory(module, daoSessionProvider, rxBusProvider);
    }
}
