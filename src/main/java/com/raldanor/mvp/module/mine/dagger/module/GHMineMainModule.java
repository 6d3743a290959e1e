/*
 * Provides the presenter for a GHMineMainFragment. The module keeps the fragment given at
 * construction and builds a GHMineMainPresenterImpl from that fragment, the user info DAO from the
 * DaoSession, the RxBus and a new GHMineMainModelImpl.
 */
package com.raldanor.mvp.module.mine.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.module.mine.model.GHMineMainModelImpl;
import com.raldanor.mvp.module.mine.presenter.GHMineMainPresenter;
import com.raldanor.mvp.module.mine.presenter.GHMineMainPresenterImpl;
import com.raldanor.mvp.module.mine.widget.GHMineMainFragment;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class GHMineMainModule {
    /**
     * Set once in the constructor. Every presenter this module builds therefore receives that same
     * fragment.
     */
    private final GHMineMainFragment mView;

    public GHMineMainModule(GHMineMainFragment view) {
        mView = view;
    }

    /**
     * The PerFragment scope lets a component of that scope keep one presenter. Each actual call
     * still creates a new presenter and a new model.
     */
    @PerFragment
    @Provides
    public GHMineMainPresenter provideGHMineMainPresenter(DaoSession daoSession, RxBus rxBus) {
        return new GHMineMainPresenterImpl(mView, daoSession.getUserInfoDao(), rxBus,
                new GHMineMainModelImpl());
    }
}
