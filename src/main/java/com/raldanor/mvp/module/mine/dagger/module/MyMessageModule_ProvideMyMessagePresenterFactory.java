/*
 * Dagger factory that produces a MyMessagePresenter each time get() is called. It asks its two
 * providers for a DaoSession and an RxBus and passes them to
 * MyMessageModule.provideMyMessagePresenter.
 */
package com.raldanor.mvp.module.mine.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.mine.presenter.MyMessagePresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyMessageModule_ProvideMyMessagePresenterFactory implements Factory<MyMessagePresenter> {
    private final MyMessageModule module;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<RxBus> rxBusProvider;

    /**
     * The asserts run only when JVM assertions are enabled; without them a null argument is stored
     * and surfaces as an exception in get().
     */
    public MyMessageModule_ProvideMyMessagePresenterFactory(MyMessageModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    @Override
    public MyMessagePresenter get() {
        // Providers are queried on every call, so whether presenters share a session or bus
        // depends on the providers' scopes; a null from the module throws here.
        return Preconditions.checkNotNull(
                module.provideMyMessagePresenter(daoSessionProvider.get(), rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MyMessagePresenter> create(MyMessageModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        return new MyMessageModule_ProvideMyMessagePresenterFactory(module, daoSessionProvider, rxBusProvider);
    }
}
