/*
 * Dagger module that ties one HomeMainGuildFragment to its presenter and list adapter. Both
 * bindings are @PerFragment, so a component built from this module reuses one instance of each.
 */
package com.raldanor.mvp.module.home.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.module.home.HomeMainGuildFragment;
import com.raldanor.mvp.module.home.adapter.HomeGuildAdapter;
import com.raldanor.mvp.module.home.presenter.HomeGuildPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Provides;

@dagger.Module
public class HomeGuildModule {
    /**
     * The fragment given at construction; every presenter built here gets it as its view.
     */
    private final HomeMainGuildFragment mView;

    public HomeGuildModule(HomeMainGuildFragment mView) {
        this.mView = mView;
    }

    @PerFragment
    @Provides
    public HomeGuildPresenter provideHomeGuildPresenter(RxBus rxBus, DaoSession daoSession) {
        // Only the CommonInfoListTabelDao taken from the session is passed on, so the presenter
        // works with that single table.
        return new HomeGuildPresenter(mView, rxBus, daoSession.getCommonInfoListTabelDao());
    }

    @PerFragment
    @Provides
    public HomeGuildAdapter provideHomeGuildAdapter() {
        return new HomeGuildAdapter();
    }
}
