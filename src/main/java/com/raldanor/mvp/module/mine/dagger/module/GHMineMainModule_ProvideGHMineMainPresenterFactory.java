package com.raldanor.mvp.module.mine.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.mine.presenter.GHMineMainPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Delivers a GHMineMainPresenter by calling GHMineMainModule.provideGHMineMainPresenter with a
 * DaoSession and an RxBus fetched from providers on each request. That call builds a
 * GHMineMainPresenterImpl around the module's fragment.
 */
public final class GHMineMainModule_ProvideGHMineMainPresenterFactory implements Factory<GHMineMainPresenter> {
    private final GHMineMainModule module;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<RxBus> rxBusProvider;

    /**
     * The assertions act only when enabled. A null left in place here causes NullPointerException
     * on the first get.
     */
    public GHMineMainModule_ProvideGHMineMainPresenterFactory(GHMineMainModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    /**
     * No instance is remembered here. Each call yields a new presenter unless the caller wraps
     * this factory, and a null result raises NullPointerException.
     */
    @Override
    public GHMineMainPresenter get() {
        return Preconditions.checkNotNull(
                module.provideGHMineMainPresenter(daoSessionProvider.get(), rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point for wiring, the same as calling the constructor.
     */
    public static Factory<GHMineMainPresenter> create(GHMineMainModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        return new GHMineMainModule_ProvideGHMineMainPresenterFactory(module, daoSessionProvider, rxBusProvider);
    }
}
