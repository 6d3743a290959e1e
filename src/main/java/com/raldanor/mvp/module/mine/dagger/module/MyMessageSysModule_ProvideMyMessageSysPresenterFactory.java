/*
 * Dagger factory for MyMessageSysPresenter: get() pulls a DaoSession and an RxBus from the stored
 * providers and builds the presenter through MyMessageSysModule.provideMyMessageSysPresenter,
 * refusing a null result.
 */
package com.raldanor.mvp.module.mine.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.mine.presenter.MyMessageSysPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyMessageSysModule_ProvideMyMessageSysPresenterFactory implements Factory<MyMessageSysPresenter> {
    private final MyMessageSysModule module;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<RxBus> rxBusProvider;

    /**
     * Null checks exist only as asserts, so with assertions off a null module or provider fails
     * later, inside get().
     */
    public MyMessageSysModule_ProvideMyMessageSysPresenterFactory(MyMessageSysModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    @Override
    public MyMessageSysPresenter get() {
        // No caching: each call runs the module method again with whatever the providers return at
        // that moment.
        return Preconditions.checkNotNull(
                module.provideMyMessageSysPresenter(daoSessionProvider.get(), rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static alternative to the constructor, taking the same three arguments.
     */
    public static Factory<MyMessageSysPresenter> create(MyMessageSysModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        return new MyMessageSysModule_ProvideMyMessageSysPresenterFactory(module, daoSessionProvider, rxBusProvider);
    }
}
