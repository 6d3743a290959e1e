/*
 * Factory for the ProductDetailPresenter binding. It keeps the module and a Provider of RxBus;
 * each get() takes an RxBus from that provider and passes it to provideProductDetailPresenter.
 */
package com.raldanor.mvp.module.mall.module;

import com.raldanor.mvp.module.mall.presenter.ProductDetailPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductDetailModule_ProvideProductDetailPresenterFactory implements Factory<ProductDetailPresenter> {
    private final ProductDetailModule module;

    private final Provider<RxBus> rxBusProvider;

    public ProductDetailModule_ProvideProductDetailPresenterFactory(ProductDetailModule module, Provider<RxBus> rxBusProvider) {
        // These asserts run only when JVM assertions are enabled. Otherwise a null argument goes
        // unnoticed until get() dereferences it.
        assert module != null;
        this.module = module;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    @Override
    public ProductDetailPresenter get() {
        // A null result from the module throws a NullPointerException with this message instead of
        // being injected.
        return Preconditions.checkNotNull(
                module.provideProductDetailPresenter(rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProductDetailPresenter> create(ProductDetailModule module, Provider<RxBus> rxBusProvider) {
        return new ProductDetailModule_ProvideProductDetailPresenterFactory(module, rxBusProvider);
    }
}
