/*
 * Dagger factory that answers get() with a UPasswordPresenter made by
 * UPasswordModule.provideBaiBaoxGiftPresenter from a DaoSession and an RxBus taken from its
 * providers.
 */
package com.raldanor.mvp.module.mine.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.mine.presenter.UPasswordPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UPasswordModule_ProvideBaiBaoxGiftPresenterFactory implements Factory<UPasswordPresenter> {
    private final UPasswordModule module;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<RxBus> rxBusProvider;

    /**
     * Arguments are checked only by asserts, which are skipped unless assertions are enabled; a
     * null then shows up as an exception when get() runs.
     */
    public UPasswordModule_ProvideBaiBaoxGiftPresenterFactory(UPasswordModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    @Override
    public UPasswordPresenter get() {
        // The module is called anew on each get(); a null return is rejected by checkNotNull
        // instead of reaching the caller.
        return Preconditions.checkNotNull(
                module.provideBaiBaoxGiftPresenter(daoSessionProvider.get(), rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UPasswordPresenter> create(UPasswordModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        return new UPasswordModule_ProvideBaiBaoxGiftPresenterFactory(module, daoSessionProvider, rxBusProvider);
    }
}
