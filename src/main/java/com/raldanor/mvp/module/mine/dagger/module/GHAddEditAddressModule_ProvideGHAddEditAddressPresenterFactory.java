/*
 * Builds a GHAddEditAddressPresenter by resolving a DaoSession and an RxBus from their providers
 * and passing them to GHAddEditAddressModule.provideGHAddEditAddressPresenter. This class never
 * caches. Scoping is left to the caller, such as a DoubleCheck wrapper.
 */
package com.raldanor.mvp.module.mine.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.mine.presenter.GHAddEditAddressPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GHAddEditAddressModule_ProvideGHAddEditAddressPresenterFactory implements Factory<GHAddEditAddressPresenter> {
    private final GHAddEditAddressModule module;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<RxBus> rxBusProvider;

    /**
     * Null checks here depend on JVM assertions. Without them, a null argument first shows up as
     * NullPointerException when get runs.
     */
    public GHAddEditAddressModule_ProvideGHAddEditAddressPresenterFactory(GHAddEditAddressModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    /**
     * Evaluates the DaoSession provider, then the RxBus provider, then the module, every time. A
     * null presenter is rejected with NullPointerException.
     */
    @Override
    public GHAddEditAddressPresenter get() {
        return Preconditions.checkNotNull(
                module.provideGHAddEditAddressPresenter(daoSessionProvider.get(), rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creation hook used while wiring a component, equivalent to calling the constructor.
     */
    public static Factory<GHAddEditAddressPresenter> create(GHAddEditAddressModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        return new GHAddEditAddressModule_ProvideGHAddEditAddressPresenterFactory(module, daoSessionProvider, rxBusProvider);
    }
}
