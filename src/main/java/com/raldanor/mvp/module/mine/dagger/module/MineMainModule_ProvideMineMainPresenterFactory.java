package com.raldanor.mvp.module.mine.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.mine.presenter.MineMainPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Returns a MineMainPresenter by calling MineMainModule.provideMineMainPresenter with a DaoSession
 * and an RxBus fetched from providers on each get. That presenter wraps the fragment the module
 * holds.
 */
public final class MineMainModule_ProvideMineMainPresenterFactory implements Factory<MineMainPresenter> {
    private final MineMainModule module;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<RxBus> rxBusProvider;

    /**
     * Null detection here depends on assertions being enabled. Otherwise it is deferred to a
     * NullPointerException in get.
     */
    public MineMainModule_ProvideMineMainPresenterFactory(MineMainModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    /**
     * Nothing is cached, so each call builds a new presenter unless this factory is wrapped. A
     * null result raises NullPointerException.
     */
    @Override
    public MineMainPresenter get() {
        return Preconditions.checkNotNull(
                module.provideMineMainPresenter(daoSessionProvider.get(), rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static wiring method, equivalent to the constructor.
     */
    public static Factory<MineMainPresenter> create(MineMainModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        return new MineMainModule_ProvideMineMainPresenterFactory(module, daoSessionProvider, rxBusProvider);
    }
}
