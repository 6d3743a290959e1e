/*
 * Makes a MainGiftH5Presenter on demand by reading a DaoSession and an RxBus from two providers
 * and handing them to the module's provideMainGiftH5Presenter. DaggerMainGiftH5Component caches
 * its first result through DoubleCheck.
 */
package com.raldanor.mvp.module.gift.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.gift.presenter.MainGiftH5Presenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainGiftH5Module_ProvideMainGiftH5PresenterFactory implements Factory<MainGiftH5Presenter> {
    private final MainGiftH5Module module;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<RxBus> rxBusProvider;

    /**
     * These asserts run only when Java assertions are enabled. With assertions off a null argument
     * is stored and fails later inside get.
     */
    public MainGiftH5Module_ProvideMainGiftH5PresenterFactory(MainGiftH5Module module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    @Override
    public MainGiftH5Presenter get() {
        // By itself this factory repeats both provider reads and the module call on every get. A
        // null presenter raises NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideMainGiftH5Presenter(daoSessionProvider.get(), rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MainGiftH5Presenter> create(MainGiftH5Module module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        return new MainGiftH5Module_ProvideMainGiftH5PresenterFactory(module, daoSessionProvider, rxBusProvider);
    }
}
