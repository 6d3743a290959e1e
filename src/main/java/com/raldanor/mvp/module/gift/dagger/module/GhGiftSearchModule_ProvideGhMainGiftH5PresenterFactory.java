/*
 * Makes a GhGiftSearchPresenter on demand: it reads a DaoSession and an RxBus from two providers
 * and passes them to the module's provideGhMainGiftH5Presenter. The static create simply calls the
 * constructor.
 */
package com.raldanor.mvp.module.gift.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.gift.presenter.GhGiftSearchPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GhGiftSearchModule_ProvideGhMainGiftH5PresenterFactory implements Factory<GhGiftSearchPresenter> {
    private final GhGiftSearchModule module;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<RxBus> rxBusProvider;

    /**
     * The asserts run only when Java assertions are enabled, so with them off a null argument is
     * kept and only fails when get uses it.
     */
    public GhGiftSearchModule_ProvideGhMainGiftH5PresenterFactory(GhGiftSearchModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    @Override
    public GhGiftSearchPresenter get() {
        // No caching: every call fetches fresh values from both providers and invokes the module
        // anew. A null presenter raises NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideGhMainGiftH5Presenter(daoSessionProvider.get(), rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GhGiftSearchPresenter> create(GhGiftSearchModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        return new GhGiftSearchModule_ProvideGhMainGiftH5PresenterFactory(module, daoSessionProvider, rxBusProvider);
    }
}
