package com.raldanor.mvp.module.mine.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.mine.presenter.GHUserEditPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a GHUserEditPresenter by taking a DaoSession and an RxBus from their providers and
 * calling GHUserEditModule.provideGHUserEditPresenter. It holds references only, so instance
 * sharing is settled by whatever wraps it.
 */
public final class GHUserEditModule_ProvideGHUserEditPresenterFactory implements Factory<GHUserEditPresenter> {
    private final GHUserEditModule module;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<RxBus> rxBusProvider;

    /**
     * These asserts run only with assertions enabled. A null passed in otherwise leads to
     * NullPointerException inside get.
     */
    public GHUserEditModule_ProvideGHUserEditPresenterFactory(GHUserEditModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    /**
     * Every call resolves both providers and asks the module for a presenter. A null return is
     * turned into NullPointerException.
     */
    @Override
    public GHUserEditPresenter get() {
        return Preconditions.checkNotNull(
                module.provideGHUserEditPresenter(daoSessionProvider.get(), rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creation method for component wiring, equal in effect to the constructor.
     */
    public static Factory<GHUserEditPresenter> create(GHUserEditModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        return new GHUserEditModule_ProvideGHUserEditPresenterFactory(module, daoSessionProvider, rxBusProvider);
    }
}
