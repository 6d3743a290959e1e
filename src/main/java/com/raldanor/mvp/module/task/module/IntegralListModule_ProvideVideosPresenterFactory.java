/*
 * Builds an IntegralListPresenter by passing the RxBus from its provider into the module's
 * provideVideosPresenter. Unlike the task factories, it needs no DaoSession.
 */
package com.raldanor.mvp.module.task.module;

import com.raldanor.mvp.module.task.presenter.IntegralListPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntegralListModule_ProvideVideosPresenterFactory implements Factory<IntegralListPresenter> {
    private final IntegralListModule module;

    private final Provider<RxBus> rxBusProvider;

    public IntegralListModule_ProvideVideosPresenterFactory(IntegralListModule module, Provider<RxBus> rxBusProvider) {
        assert module != null;
        this.module = module;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    @Override
    public IntegralListPresenter get() {
        // Each call pulls a fresh RxBus value and asks the module again, so any caching has to
        // come from a wrapper such as DoubleCheck. A null result throws with this message.
        return Preconditions.checkNotNull(
                module.provideVideosPresenter(rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IntegralListPresenter> create(IntegralListModule module, Provider<RxBus> rxBusProvider) {
        return new IntegralListModule_ProvideVideosPresenterFactory(module, rxBusProvider);
    }
}
