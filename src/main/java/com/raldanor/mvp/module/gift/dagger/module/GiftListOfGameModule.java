/*
 * Dagger module that builds the per-game gift list presenter for the GiftListOfGameActivity it was
 * created with, pairing that activity with a new model and the RxBus.
 */
package com.raldanor.mvp.module.gift.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.gift.model.GiftListOfGameModelImpl;
import com.raldanor.mvp.module.gift.presenter.GiftListOfGamePresenter;
import com.raldanor.mvp.module.gift.presenter.GiftListOfGamePresenterImpl;
import com.raldanor.mvp.module.gift.widget.GiftListOfGameActivity;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class GiftListOfGameModule {
    private final GiftListOfGameActivity mView;

    /**
     * Because this constructor takes an argument, Dagger cannot create the module itself, so the
     * activity must pass itself in when it builds GiftListOfGameComponent.
     */
    public GiftListOfGameModule(GiftListOfGameActivity view) {
        this.mView = view;
    }

    /**
     * With activity scope, one component instance builds the model and presenter once and returns
     * that same presenter to every later injection.
     */
    @PerActivity
    @Provides
    public GiftListOfGamePresenter provideGiftListOfGamePresenter(DaoSession daoSession, RxBus bus) {
        return new GiftListOfGamePresenterImpl(new GiftListOfGameModelImpl(), mView, bus);
    }
}
