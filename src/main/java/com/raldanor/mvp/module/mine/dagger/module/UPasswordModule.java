/*
 * Dagger module that provides UPasswordActivity's presenter, marked @PerActivity, with the held
 * activity as its view.
 */
package com.raldanor.mvp.module.mine.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.mine.model.UPasswordModelImpl;
import com.raldanor.mvp.module.mine.presenter.UPasswordPresenter;
import com.raldanor.mvp.module.mine.presenter.UPasswordPresenterImpl;
import com.raldanor.mvp.module.mine.widget.UPasswordActivity;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class UPasswordModule {
    private final UPasswordActivity mView;

    public UPasswordModule(UPasswordActivity view) {
        mView = view;
    }

    @PerActivity
    @Provides
    public UPasswordPresenter provideBaiBaoxGiftPresenter(DaoSession daoSession, RxBus rxBus) {
        // The bus is passed before the view, and a new model is made on each call.
        return new UPasswordPresenterImpl(rxBus, mView,
                new UPasswordModelImpl());
    }

}
