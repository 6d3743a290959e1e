/*
 * Factory for the ShopPresenter binding. It keeps the module plus Providers for RxBus and
 * DaoSession. Each get() takes a value from each provider, in that order, and passes both to
 * provideShopPresenter.
 */
package com.raldanor.mvp.module.mall.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.mall.presenter.ShopPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopModule_ProvideShopPresenterFactory implements Factory<ShopPresenter> {
    private final ShopModule module;

    private final Provider<RxBus> rxBusProvider;

    private final Provider<DaoSession> daoSessionProvider;

    public ShopModule_ProvideShopPresenterFactory(ShopModule module, Provider<RxBus> rxBusProvider, Provider<DaoSession> daoSessionProvider) {
        // These asserts run only when JVM assertions are enabled. Otherwise a null module or
        // provider goes unnoticed until get() dereferences it.
        assert module != null;
        this.module = module;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
    }

    @Override
    public ShopPresenter get() {
        // Both providers are queried on every get() call. A null presenter from the module throws
        // a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideShopPresenter(rxBusProvider.get(), daoSessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ShopPresenter> create(ShopModule module, Provider<RxBus> rxBusProvider, Provider<DaoSession> daoSessionProvider) {
        return new ShopModule_ProvideShopPresenterFactory(module, rxBusProvider, daoSessionProvider);
    }
}
