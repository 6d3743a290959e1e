package com.raldanor.mvp.module.mine.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.mine.presenter.GHMyAddressListPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Turns a DaoSession provider and an RxBus provider into a GHMyAddressListPresenter through
 * GHMyAddressListModule.provideGHMyAddressListPresenter. It resolves both dependencies only when
 * get is called and stores nothing it has built.
 */
public final class GHMyAddressListModule_ProvideGHMyAddressListPresenterFactory implements Factory<GHMyAddressListPresenter> {
    private final GHMyAddressListModule module;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<RxBus> rxBusProvider;

    /**
     * Null inputs are caught here only under enabled assertions. Otherwise the first get fails
     * with NullPointerException.
     */
    public GHMyAddressListModule_ProvideGHMyAddressListPresenterFactory(GHMyAddressListModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    /**
     * Runs the module method anew each time, after taking the DaoSession and then the RxBus. A
     * null presenter becomes NullPointerException.
     */
    @Override
    public GHMyAddressListPresenter get() {
        return Preconditions.checkNotNull(
                module.provideGHMyAddressListPresenter(daoSessionProvider.get(), rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Wiring shortcut equivalent to the constructor.
     */
    public static Factory<GHMyAddressListPresenter> create(GHMyAddressListModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        return new GHMyAddressListModule_ProvideGHMyAddressListPresenterFactory(module, daoSessionProvider, rxBusProvider);
    }
}
