/*
 * Dagger module that builds the gift info presenter for the GiftInfoActivity it was created with,
 * combining that activity with a new model and the RxBus.
 */
package com.raldanor.mvp.module.gift.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.gift.model.GiftInfoModelImpl;
import com.raldanor.mvp.module.gift.presenter.GiftInfoPresenter;
import com.raldanor.mvp.module.gift.presenter.GiftInfoPresenterImpl;
import com.raldanor.mvp.module.gift.widget.GiftInfoActivity;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class GiftInfoModule {
    private final GiftInfoActivity mView;

    /**
     * Because this constructor takes an argument, Dagger cannot create the module itself, so the
     * activity must pass itself in when it builds its component.
     */
    public GiftInfoModule(GiftInfoActivity view) {
        this.mView = view;
    }

    /**
     * With activity scope, one component instance returns a single presenter to every injection,
     * so its model and view reference are reused.
     */
    @Provides
    @PerActivity
    public GiftInfoPresenter provideGiftInfoPresenter(DaoSession daoSession, RxBus bus) {
        return new GiftInfoPresenterImpl(new GiftInfoModelImpl(), mView, bus);
    }
}
