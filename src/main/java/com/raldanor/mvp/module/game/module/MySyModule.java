/*
 * Dagger module for the MySy fragment: the presenter gets the fragment, the APK download info DAO
 * from the DaoSession and the RxBus, while the adapter gets the fragment's Context and an RxBus.
 */
package com.raldanor.mvp.module.game.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.module.game.MySyFragment;
import com.raldanor.mvp.module.game.adapter.MySyAdapter;
import com.raldanor.mvp.module.game.presenter.MySyPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class MySyModule {
    /**
     * Fragment used both as the presenter's view and as the Context source for the adapter.
     */
    private final MySyFragment mView;

    public MySyModule(MySyFragment testView) {
        mView = testView;
    }

    @PerFragment
    @Provides
    public MySyPresenter provideMySyPresenter(DaoSession daoSession, RxBus rxBus) {
        return new MySyPresenter(mView, daoSession.getApkDownLoadInfoDao(), rxBus);
    }

    @PerFragment
    @Provides
    public MySyAdapter provideMySyAdapter(RxBus rxBus) {
        // Fragment.getContext() is read when this runs, so the fragment must already be attached,
        // or the adapter receives null.
        return new MySyAdapter(mView.getContext(), rxBus);
    }

}
