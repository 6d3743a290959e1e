/*
 * Produces a BaiBaoxVoucherPresenter. It pulls a DaoSession and an RxBus from the supplied
 * providers and hands both to BaibaoxVoucherModule.provideBaiBaoxVoucherPresenter. The factory
 * keeps only references to the module and providers, never a built presenter.
 */
package com.raldanor.mvp.module.mine.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.mine.presenter.BaiBaoxVoucherPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaibaoxVoucherModule_ProvideBaiBaoxVoucherPresenterFactory implements Factory<BaiBaoxVoucherPresenter> {
    private final BaibaoxVoucherModule module;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<RxBus> rxBusProvider;

    /**
     * A null argument is caught here only with assertions enabled. Otherwise it raises
     * NullPointerException later in get.
     */
    public BaibaoxVoucherModule_ProvideBaiBaoxVoucherPresenterFactory(BaibaoxVoucherModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    /**
     * The presenter is built fresh on each call, and the providers decide whether the DaoSession
     * and RxBus are shared. A null from the module becomes NullPointerException.
     */
    @Override
    public BaiBaoxVoucherPresenter get() {
        return Preconditions.checkNotNull(
                module.provideBaiBaoxVoucherPresenter(daoSessionProvider.get(), rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static factory method for component wiring. It has the same effect as the constructor.
     */
    public static Factory<BaiBaoxVoucherPresenter> create(BaibaoxVoucherModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        return new BaibaoxVoucherModule_ProvideBaiBaoxVoucherPresenterFactory(module, daoSessionProvider, rxBusProvider);
    }
}
