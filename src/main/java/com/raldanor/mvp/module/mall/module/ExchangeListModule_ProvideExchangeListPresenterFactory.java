/*
 * Factory for the ExchangeListPresenter binding. It keeps the module and a Provider of RxBus, and
 * each get() takes an RxBus from that provider and passes it to provideExchangeListPresenter.
 */
package com.raldanor.mvp.module.mall.module;

import com.raldanor.mvp.module.mall.presenter.ExchangeListPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExchangeListModule_ProvideExchangeListPresenterFactory implements Factory<ExchangeListPresenter> {
    private final ExchangeListModule module;

    private final Provider<RxBus> rxBusProvider;

    public ExchangeListModule_ProvideExchangeListPresenterFactory(ExchangeListModule module, Provider<RxBus> rxBusProvider) {
        // These asserts run only when JVM assertions are enabled. Otherwise a null argument goes
        // unnoticed until get() dereferences it.
        assert module != null;
        this.module = module;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    @Override
    public ExchangeListPresenter get() {
        // A null result from the module throws a NullPointerException with this message instead of
        // reaching the activity.
        return Preconditions.checkNotNull(
                module.provideExchangeListPresenter(rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ExchangeListPresenter> create(ExchangeListModule module, Provider<RxBus> rxBusProvider) {
        return new ExchangeListModule_ProvideExchangeListPresenterFactory(module, rxBusProvider);
    }
}
