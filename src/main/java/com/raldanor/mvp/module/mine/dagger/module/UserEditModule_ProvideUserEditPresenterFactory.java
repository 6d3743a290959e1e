/*
 * Dagger factory building a UserEditPresenter on each get() by handing the DaoSession and RxBus
 * from its providers to UserEditModule.provideUserEditPresenter.
 */
package com.raldanor.mvp.module.mine.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.mine.presenter.UserEditPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserEditModule_ProvideUserEditPresenterFactory implements Factory<UserEditPresenter> {
    private final UserEditModule module;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<RxBus> rxBusProvider;

    /**
     * With assertions disabled these checks do nothing, so a null argument is stored and only
     * fails once get() dereferences it.
     */
    public UserEditModule_ProvideUserEditPresenterFactory(UserEditModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    @Override
    public UserEditPresenter get() {
        // Both providers are read before the module method runs; if the module returns null,
        // checkNotNull throws with the given message.
        return Preconditions.checkNotNull(
                module.provideUserEditPresenter(daoSessionProvider.get(), rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static counterpart of the constructor.
     */
    public static Factory<UserEditPresenter> create(UserEditModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        return new UserEditModule_ProvideUserEditPresenterFactory(module, daoSessionProvider, rxBusProvider);
    }
}
