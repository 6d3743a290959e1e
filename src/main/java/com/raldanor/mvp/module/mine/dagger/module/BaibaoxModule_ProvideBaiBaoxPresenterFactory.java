/*
 * Creates a BaiBaoxPresenter through BaibaoxModule.provideBaiBaoxPresenter, using a DaoSession and
 * an RxBus taken from injected providers. Instance reuse, if any, comes from a wrapper such as
 * DoubleCheck, not from this class.
 */
package com.raldanor.mvp.module.mine.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.mine.presenter.BaiBaoxPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaibaoxModule_ProvideBaiBaoxPresenterFactory implements Factory<BaiBaoxPresenter> {
    private final BaibaoxModule module;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<RxBus> rxBusProvider;

    /**
     * The asserts check only when assertions are enabled. Otherwise a null is kept and fails with
     * NullPointerException on the first get.
     */
    public BaibaoxModule_ProvideBaiBaoxPresenterFactory(BaibaoxModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    /**
     * Reads daoSessionProvider before rxBusProvider, then asks the module for a presenter. A null
     * result turns into NullPointerException.
     */
    @Override
    public BaiBaoxPresenter get() {
        return Preconditions.checkNotNull(
                module.provideBaiBaoxPresenter(daoSessionProvider.get(), rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Used when wiring a component, and equivalent to the constructor.
     */
    public static Factory<BaiBaoxPresenter> create(BaibaoxModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        return new BaibaoxModule_ProvideBaiBaoxPresenterFactory(module, daoSessionProvider, rxBusProvider);
    }
}
