/*
 * Builds H5HistoryPresenter instances for Dagger. Each get() first pulls an RxBus from the
 * injected provider and then passes it to H5HistoryModule.provideH5HistoryPresenter(). The module
 * and provider are fixed once, through the constructor or create(), and every later get() asks the
 * provider again rather than reusing an earlier bus.
 */
package com.raldanor.mvp.module.home.module;

import com.raldanor.mvp.module.home.presenter.H5HistoryPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class H5HistoryModule_ProvideH5HistoryPresenterFactory
        implements Factory<H5HistoryPresenter> {
    private final H5HistoryModule module;
    private final Provider<RxBus> rxBusProvider;

    public H5HistoryModule_ProvideH5HistoryPresenterFactory(
            H5HistoryModule module, Provider<RxBus> rxBusProvider) {
        // Both null checks are plain asserts, so they have effect only when assertions are
        // enabled.
        assert module != null;
        this.module = module;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    @Override
    public H5HistoryPresenter get() {
        // A null presenter from the module throws here with the message below rather than reaching
        // the fragment.
        return Preconditions.checkNotNull(
                module.provideH5HistoryPresenter(rxBusProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<H5HistoryPresenter> create(
            H5HistoryModule module, Provider<RxBus> rxBusProvider) {
        return new H5HistoryModule_ProvideH5HistoryPresenterFactory(module, rxBusProvider);
    }
}
