/*
 * Dagger module that creates the presenter for GhMyGiftActivity, marked @PerActivity, with the
 * held activity as its view.
 */
package com.raldanor.mvp.module.mine.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.mine.model.GhMyGiftModelImpl;
import com.raldanor.mvp.module.mine.presenter.GhMyGiftPresenter;
import com.raldanor.mvp.module.mine.presenter.GhMyGiftPresenterImpl;
import com.raldanor.mvp.module.mine.widget.GhMyGiftActivity;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class GhMyGiftModule {
    private final GhMyGiftActivity mView;

    public GhMyGiftModule(GhMyGiftActivity view) {
        mView = view;
    }

    @PerActivity
    @Provides
    public GhMyGiftPresenter provideGhMyGiftPresenter(DaoSession daoSession, RxBus rxBus) {
        // Here the order is model, view, bus, unlike the other modules, so a change to this
        // constructor must be matched in this call.
        return new GhMyGiftPresenterImpl(new GhMyGiftModelImpl(), mView, rxBus);
    }
}
