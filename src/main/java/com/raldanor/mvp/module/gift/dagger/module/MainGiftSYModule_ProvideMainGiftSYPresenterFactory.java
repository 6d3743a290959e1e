/*
 * Builds a MainGiftSYPresenter on each get() by asking the two providers for a DaoSession and an
 * RxBus and passing them to the module's provideMainGiftSYPresenter method. If the module returns
 * null, Preconditions.checkNotNull throws a NullPointerException with the given message instead of
 * passing the null on.
 */
package com.raldanor.mvp.module.gift.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.gift.presenter.MainGiftSYPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainGiftSYModule_ProvideMainGiftSYPresenterFactory implements Factory<MainGiftSYPresenter> {
    private final MainGiftSYModule module;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<RxBus> rxBusProvider;

    /**
     * The asserts only run when the JVM has assertions enabled; without them, null arguments are
     * stored as given.
     */
    public MainGiftSYModule_ProvideMainGiftSYPresenterFactory(MainGiftSYModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    @Override
    public MainGiftSYPresenter get() {
        // Both providers are asked again on every call, so reuse of the DaoSession or RxBus
        // instance depends on how those providers are scoped.
        return Preconditions.checkNotNull(
                module.provideMainGiftSYPresenter(daoSessionProvider.get(), rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MainGiftSYPresenter> create(MainGiftSYModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        return new MainGiftSYModule_ProvideMainGiftSYPresenterFactory(module, daoSessionProvider, rxBusProvider);
    }
}
