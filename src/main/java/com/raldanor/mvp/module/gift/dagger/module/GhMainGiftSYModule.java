/*
 * Dagger module that keeps a GhMainGiftSYFragment and turns it into a GhMainGiftSYPresenterImpl's
 * view. A new model and the RxBus from the component graph are passed in alongside it.
 */
package com.raldanor.mvp.module.gift.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.module.gift.model.GhMainGiftSYModelImpl;
import com.raldanor.mvp.module.gift.presenter.GhMainGiftSYPresenter;
import com.raldanor.mvp.module.gift.presenter.GhMainGiftSYPresenterImpl;
import com.raldanor.mvp.module.gift.widget.gh.GhMainGiftSYFragment;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class GhMainGiftSYModule {
    private final GhMainGiftSYFragment mView;

    public GhMainGiftSYModule(GhMainGiftSYFragment mView) {
        this.mView = mView;
    }

    /**
     * PerFragment means one presenter per component instance. The DaoSession argument must still
     * be resolvable by the component, although it is not handed to the presenter.
     */
    @PerFragment
    @Provides
    public GhMainGiftSYPresenter provideGhMainGiftSYPresenter(DaoSession daoSession, RxBus bus) {
        return new GhMainGiftSYPresenterImpl(new GhMainGiftSYModelImpl(), mView, bus);
    }
}
