/*
 * Dagger module built around one GhGiftSearchActivity. It returns a presenter wired to a fresh
 * GhGiftSearchModelImpl, that activity as its view, and the RxBus taken from the component graph.
 */
package com.raldanor.mvp.module.gift.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.gift.model.GhGiftSearchModelImpl;
import com.raldanor.mvp.module.gift.presenter.GhGiftSearchPresenter;
import com.raldanor.mvp.module.gift.presenter.GhGiftSearchPresenterImpl;
import com.raldanor.mvp.module.gift.widget.gh.GhGiftSearchActivity;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class GhGiftSearchModule {
    /**
     * The activity captured at construction; it becomes the view of every presenter this module
     * creates.
     */
    private GhGiftSearchActivity mActivity;

    public GhGiftSearchModule(GhGiftSearchActivity activity) {
        this.mActivity = activity;
    }

    /**
     * PerActivity caches one presenter per component instance. Dagger must still resolve the
     * DaoSession parameter, so the component has to be able to supply one.
     */
    @PerActivity
    @Provides
    public GhGiftSearchPresenter provideGhMainGiftH5Presenter(DaoSession daoSession, RxBus bus) {
        return new GhGiftSearchPresenterImpl(new GhGiftSearchModelImpl(), mActivity, bus);
    }

}
