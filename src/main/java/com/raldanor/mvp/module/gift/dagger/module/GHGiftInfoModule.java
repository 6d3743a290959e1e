/*
 * Dagger module that builds the info presenter for the GHGiftInfoActivity it was created with,
 * wiring that activity to a new model and the RxBus.
 */
package com.raldanor.mvp.module.gift.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.gift.model.GHGiftInfoModelImpl;
import com.raldanor.mvp.module.gift.presenter.GHGiftInfoPresenter;
import com.raldanor.mvp.module.gift.presenter.GHGiftInfoPresenterImpl;
import com.raldanor.mvp.module.gift.widget.gh.GHGiftInfoActivity;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class GHGiftInfoModule {
    private final GHGiftInfoActivity mView;

    /**
     * Because this constructor takes an argument, Dagger cannot create the module itself, so the
     * activity must pass itself in when it builds the component.
     */
    public GHGiftInfoModule(GHGiftInfoActivity mView) {
        this.mView = mView;
    }

    /**
     * With activity scope, one component instance hands the same presenter to every injection
     * instead of building a new model and presenter each time.
     */
    @PerActivity
    @Provides
    public GHGiftInfoPresenter provideGHGiftInfoPresenter(DaoSession daoSession, RxBus bus) {
        return new GHGiftInfoPresenterImpl(new GHGiftInfoModelImpl(), mView, bus);
    }

}
