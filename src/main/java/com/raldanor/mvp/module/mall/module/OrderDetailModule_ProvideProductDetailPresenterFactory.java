/*
 * Factory for the OrderDetailPresenter binding. It keeps the module and a Provider of RxBus; each
 * get() takes an RxBus from the provider and calls provideProductDetailPresenter, which returns
 * the OrderDetailPresenter.
 */
package com.raldanor.mvp.module.mall.module;

import com.raldanor.mvp.module.mall.presenter.OrderDetailPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderDetailModule_ProvideProductDetailPresenterFactory implements Factory<OrderDetailPresenter> {
    private final OrderDetailModule module;

    private final Provider<RxBus> rxBusProvider;

    public OrderDetailModule_ProvideProductDetailPresenterFactory(OrderDetailModule module, Provider<RxBus> rxBusProvider) {
        // These asserts run only when JVM assertions are enabled. Otherwise a null argument goes
        // unnoticed until get() dereferences it.
        assert module != null;
        this.module = module;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    @Override
    public OrderDetailPresenter get() {
        // A null result from the module throws a NullPointerException with this message instead of
        // being injected.
        return Preconditions.checkNotNull(
                module.provideProductDetailPresenter(rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderDetailPresenter> create(OrderDetailModule module, Provider<RxBus> rxBusProvider) {
        return new OrderDetailModule_ProvideProductDetailPresenterFactory(module, rxBusProvider);
    }
}
