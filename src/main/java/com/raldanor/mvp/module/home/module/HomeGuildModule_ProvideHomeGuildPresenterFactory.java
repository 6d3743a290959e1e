/*
 * Builds HomeGuildPresenter instances for Dagger. It holds the module plus two providers, one for
 * RxBus and one for DaoSession, and on each get() it resolves both and passes them to
 * HomeGuildModule.provideHomeGuildPresenter(), which keeps only the session's
 * CommonInfoListTabelDao. create() and the constructor take the same three arguments in the same
 * order.
 */
package com.raldanor.mvp.module.home.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.home.presenter.HomeGuildPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeGuildModule_ProvideHomeGuildPresenterFactory
        implements Factory<HomeGuildPresenter> {
    private final HomeGuildModule module;
    private final Provider<RxBus> rxBusProvider;
    /**
     * Resolved again on every get(); whether the same DaoSession comes back depends on the
     * provider wired in.
     */
    private final Provider<DaoSession> daoSessionProvider;

    public HomeGuildModule_ProvideHomeGuildPresenterFactory(
            HomeGuildModule module,
            Provider<RxBus> rxBusProvider,
            Provider<DaoSession> daoSessionProvider) {
        // These asserts guard the three arguments only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
    }

  @Override
  public HomeGuildPresenter get() {
    // Java evaluates arguments left to right, so the RxBus provider is queried before the
    // DaoSession provider; a null presenter throws with the message below.
    return Preconditions.checkNotNull(
            module.provideHomeGuildPresenter(rxBusProvider.get(), daoSessionProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

    public static Factory<HomeGuildPresenter> create(
            HomeGuildModule module,
            Provider<RxBus> rxBusProvider,
            Provider<DaoSession> daoSessionProvider) {
        return new HomeGuildModule_ProvideHomeGuildPresenterFactory(module, rxBusProvider, daoSessionProvider);
    }
}
