/*
 * Produces a GuanzhuPresenter by passing a DaoSession and an RxBus, obtained from providers on
 * each call, to GuanzhuModule.provideGuanzhuPresenter. It does no caching, so a wrapper such as
 * DoubleCheck must supply reuse.
 */
package com.raldanor.mvp.module.mine.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.mine.presenter.GuanzhuPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GuanzhuModule_ProvideGuanzhuPresenterFactory implements Factory<GuanzhuPresenter> {
    private final GuanzhuModule module;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<RxBus> rxBusProvider;

    /**
     * Assertions guard against null only when enabled. Without them a null appears as
     * NullPointerException in get.
     */
    public GuanzhuModule_ProvideGuanzhuPresenterFactory(GuanzhuModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    /**
     * A fresh module call happens every time. If the module returns null, NullPointerException is
     * thrown with the message below.
     */
    @Override
    public GuanzhuPresenter get() {
        return Preconditions.checkNotNull(
                module.provideGuanzhuPresenter(daoSessionProvider.get(), rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creation used in wiring, identical in effect to the constructor.
     */
    public static Factory<GuanzhuPresenter> create(GuanzhuModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        return new GuanzhuModule_ProvideGuanzhuPresenterFactory(module, daoSessionProvider, rxBusProvider);
    }
}
