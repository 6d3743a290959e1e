/*
 * Dagger module building UserEditActivity's @PerActivity presenter. It wires in the view, the bus,
 * a user-info DAO and a model.
 */
package com.raldanor.mvp.module.mine.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.mine.model.UserEditModelImpl;
import com.raldanor.mvp.module.mine.presenter.UserEditPresenter;
import com.raldanor.mvp.module.mine.presenter.UserEditPresenterImpl;
import com.raldanor.mvp.module.mine.widget.UserEditActivity;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class UserEditModule {
    private final UserEditActivity mView;

    public UserEditModule(UserEditActivity view) {
        mView = view;
    }

    @PerActivity
    @Provides
    public UserEditPresenter provideUserEditPresenter(DaoSession daoSession, RxBus rxBus) {
        // The DAO is taken from the DaoSession the component injects, so the presenter uses that
        // session's table access rather than opening its own.
        return new UserEditPresenterImpl(mView, rxBus, daoSession.getUserInfoDao(),
                new UserEditModelImpl());
    }
}
