/*
 * Dagger module that wires a MainGiftH5Fragment, a new MainGiftH5ModelImpl, the RxBus and the
 * DaoSession's MainGiftBean DAO into a MainGiftH5PresenterImpl.
 */
package com.raldanor.mvp.module.gift.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.module.gift.model.MainGiftH5ModelImpl;
import com.raldanor.mvp.module.gift.presenter.MainGiftH5Presenter;
import com.raldanor.mvp.module.gift.presenter.MainGiftH5PresenterImpl;
import com.raldanor.mvp.module.gift.widget.MainGiftH5Fragment;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class MainGiftH5Module {
    private final MainGiftH5Fragment mView;

    public MainGiftH5Module(MainGiftH5Fragment view) {
        this.mView = view;
    }

    /**
     * One presenter is cached per component instance because of PerFragment. The DAO comes from
     * whichever DaoSession the component supplies when the presenter is first requested.
     */
    @PerFragment
    @Provides
    public MainGiftH5Presenter provideMainGiftH5Presenter(DaoSession daoSession, RxBus bus) {
        return new MainGiftH5PresenterImpl(new MainGiftH5ModelImpl(), mView, bus, daoSession.getMainGiftBeanDao());
    }

}
