/*
 * Makes a BaiBaoxGiftPresenter by fetching a DaoSession and an RxBus from their providers and
 * passing them to BaibaoxGiftModule.provideBaiBaoxGiftPresenter. It holds no cache, so whoever
 * wires it decides whether instances are shared.
 */
package com.raldanor.mvp.module.mine.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.mine.presenter.BaiBaoxGiftPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaibaoxGiftModule_ProvideBaiBaoxGiftPresenterFactory implements Factory<BaiBaoxGiftPresenter> {
    private final BaibaoxGiftModule module;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<RxBus> rxBusProvider;

    public BaibaoxGiftModule_ProvideBaiBaoxGiftPresenterFactory(BaibaoxGiftModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        // With assertions disabled, a null argument is stored as is. It then surfaces in get as a
        // NullPointerException.
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    /**
     * Both providers are resolved anew on every call, and the module method runs every time. A
     * null presenter throws NullPointerException with the message shown.
     */
    @Override
    public BaiBaoxGiftPresenter get() {
        return Preconditions.checkNotNull(
                module.provideBaiBaoxGiftPresenter(daoSessionProvider.get(), rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static wiring entry point with the same effect as the constructor.
     */
    public static Factory<BaiBaoxGiftPresenter> create(BaibaoxGiftModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        return new BaibaoxGiftModule_ProvideBaiBaoxGiftPresenterFactory(module, daoSessionProvider, rxBusProvider);
    }
}
