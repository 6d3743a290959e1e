/*
 * Builds a MyMessageGamePresenter by resolving a DaoSession and an RxBus from their providers and
 * passing them to MyMessageGameModule.provideMyMessageGamePresenter. The factory keeps only the
 * module and the two providers, never a presenter, so sharing one instance is up to the code that
 * wraps it.
 */
package com.raldanor.mvp.module.mine.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.mine.presenter.MyMessageGamePresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyMessageGameModule_ProvideMyMessageGamePresenterFactory implements Factory<MyMessageGamePresenter> {
    private final MyMessageGameModule module;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<RxBus> rxBusProvider;

    /**
     * The asserts run only with assertions enabled. A null argument otherwise stays stored until
     * get throws NullPointerException.
     */
    public MyMessageGameModule_ProvideMyMessageGamePresenterFactory(MyMessageGameModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    /**
     * Each call asks the DaoSession provider, then the RxBus provider, then the module. A null
     * presenter is rejected with NullPointerException and the message shown.
     */
    @Override
    public MyMessageGamePresenter get() {
        return Preconditions.checkNotNull(
                module.provideMyMessageGamePresenter(daoSessionProvider.get(), rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point for component wiring. It has the same effect as calling the constructor.
     */
    public static Factory<MyMessageGamePresenter> create(MyMessageGameModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        return new MyMessageGameModule_ProvideMyMessageGamePresenterFactory(module, daoSessionProvider, rxBusProvider);
    }
}
