/*
 * Presents NickNameSetModule.provideVideosPresenter as a Provider. The module and a bus provider
 * are stored; each get() pulls one bus and calls the module once, returning a fresh presenter,
 * because caching is left to a wrapper such as DoubleCheck in the component.
 */
package com.raldanor.mvp.module.login.module;

import com.raldanor.mvp.module.login.presenter.NickNameSetPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickNameSetModule_ProvideVideosPresenterFactory implements Factory<NickNameSetPresenter> {
    private final NickNameSetModule module;

    private final Provider<RxBus> rxBusProvider;

    /**
     * Without assertions enabled these lines check nothing, so a null argument would only fail
     * inside get().
     */
    public NickNameSetModule_ProvideVideosPresenterFactory(NickNameSetModule module, Provider<RxBus> rxBusProvider) {
        assert module != null;
        this.module = module;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    @Override
    public NickNameSetPresenter get() {
        // A null from the module is rejected here with NullPointerException instead of being
        // returned.
        return Preconditions.checkNotNull(
                module.provideVideosPresenter(rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NickNameSetPresenter> create(NickNameSetModule module, Provider<RxBus> rxBusProvider) {
        return new NickNameSetModule_ProvideVideosPresenterFactory(module, rxBusProvider);
    }
}
