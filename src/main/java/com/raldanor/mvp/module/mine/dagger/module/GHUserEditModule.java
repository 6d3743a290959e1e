/*
 * Dagger module building the @PerActivity presenter for GHUserEditActivity. It wires in the view,
 * the bus, a user-info DAO and a model.
 */
package com.raldanor.mvp.module.mine.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.mine.model.GHUserEditModelImpl;
import com.raldanor.mvp.module.mine.presenter.GHUserEditPresenter;
import com.raldanor.mvp.module.mine.presenter.GHUserEditPresenterImpl;
import com.raldanor.mvp.module.mine.widget.GHUserEditActivity;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class GHUserEditModule {
    private final GHUserEditActivity mView;

    public GHUserEditModule(GHUserEditActivity view) {
        mView = view;
    }

    @PerActivity
    @Provides
    public GHUserEditPresenter provideGHUserEditPresenter(DaoSession daoSession, RxBus rxBus) {
        // The DAO comes from the DaoSession the component injects, so the presenter reaches user
        // info through that session and does not open its own.
        return new GHUserEditPresenterImpl(mView, rxBus, daoSession.getUserInfoDao(),
                new GHUserEditModelImpl());
    }
}
