/*
 * Dagger module that creates a MainGiftSYPresenterImpl around one MainGiftSYFragment. The fragment
 * is paired with a new model, the RxBus and the MainGiftBean DAO read from the injected
 * DaoSession.
 */
package com.raldanor.mvp.module.gift.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.module.gift.model.MainGiftSYModelImpl;
import com.raldanor.mvp.module.gift.presenter.MainGiftSYPresenter;
import com.raldanor.mvp.module.gift.presenter.MainGiftSYPresenterImpl;
import com.raldanor.mvp.module.gift.widget.MainGiftSYFragment;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class MainGiftSYModule {

    /**
     * The fragment given at construction. Every presenter this module provides treats it as its
     * view.
     */
    private final MainGiftSYFragment mView;

    public MainGiftSYModule(MainGiftSYFragment view) {
        this.mView = view;
    }

    /**
     * PerFragment caches the presenter per component instance, so a second injection into the same
     * component returns the same presenter and DAO.
     */
    @PerFragment
    @Provides
    public MainGiftSYPresenter provideMainGiftSYPresenter(DaoSession daoSession, RxBus bus) {
        return new MainGiftSYPresenterImpl(new MainGiftSYModelImpl(), mView, bus, daoSession.getMainGiftBeanDao());
    }

}
