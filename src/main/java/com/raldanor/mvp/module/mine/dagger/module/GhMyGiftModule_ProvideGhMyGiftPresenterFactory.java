/*
 * Creates a GhMyGiftPresenter through GhMyGiftModule.provideGhMyGiftPresenter, giving it a
 * DaoSession and an RxBus read from providers at call time. It keeps no built presenter, so reuse
 * depends on the caller's wrapping.
 */
package com.raldanor.mvp.module.mine.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.mine.presenter.GhMyGiftPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GhMyGiftModule_ProvideGhMyGiftPresenterFactory implements Factory<GhMyGiftPresenter> {
    private final GhMyGiftModule module;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<RxBus> rxBusProvider;

    /**
     * Only checks when assertions are enabled. A null stored here causes NullPointerException
     * during get.
     */
    public GhMyGiftModule_ProvideGhMyGiftPresenterFactory(GhMyGiftModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    /**
     * Resolves the DaoSession, then the RxBus, then calls the module on every request. A null
     * presenter throws NullPointerException.
     */
    @Override
    public GhMyGiftPresenter get() {
        return Preconditions.checkNotNull(
                module.provideGhMyGiftPresenter(daoSessionProvider.get(), rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static wiring entry, the same as the constructor.
     */
    public static Factory<GhMyGiftPresenter> create(GhMyGiftModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        return new GhMyGiftModule_ProvideGhMyGiftPresenterFactory(module, daoSessionProvider, rxBusProvider);
    }
}
