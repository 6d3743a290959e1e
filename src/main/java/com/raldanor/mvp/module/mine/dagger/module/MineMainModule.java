/*
 * Supplies the presenter for a MineMainFragment. It keeps the fragment passed in and, on request,
 * builds a MineMainPresenterImpl from that fragment, the DaoSession's user info DAO, the RxBus and
 * a fresh MineMainModelImpl.
 */
package com.raldanor.mvp.module.mine.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.module.mine.model.MineMainModelImpl;
import com.raldanor.mvp.module.mine.presenter.MineMainPresenter;
import com.raldanor.mvp.module.mine.presenter.MineMainPresenterImpl;
import com.raldanor.mvp.module.mine.widget.MineMainFragment;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class MineMainModule {
    /**
     * Fixed at construction, so one module instance serves exactly one fragment.
     */
    private final MineMainFragment mView;

    public MineMainModule(MineMainFragment view) {
        mView = view;
    }

    /**
     * Under the PerFragment scope a matching component can keep one presenter. Each direct call
     * still builds a new presenter and model.
     */
    @PerFragment
    @Provides
    public MineMainPresenter provideMineMainPresenter(DaoSession daoSession, RxBus rxBus) {
        return new MineMainPresenterImpl(mView, daoSession.getUserInfoDao(), rxBus,
                new MineMainModelImpl());
    }
}
