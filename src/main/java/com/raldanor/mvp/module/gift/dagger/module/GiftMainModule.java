/*
 * Dagger module that builds a GiftMainPresenterImpl for one GiftMainFragment. The presenter gets a
 * new model, the fragment as its view, the RxBus, and the MainGiftBean DAO taken from the
 * DaoSession.
 */
package com.raldanor.mvp.module.gift.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.module.gift.model.GiftMainModelImpl;
import com.raldanor.mvp.module.gift.presenter.GiftMainPresenter;
import com.raldanor.mvp.module.gift.presenter.GiftMainPresenterImpl;
import com.raldanor.mvp.module.gift.widget.GiftMainFragment;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class GiftMainModule {
    private final GiftMainFragment mView;

    public GiftMainModule(GiftMainFragment view) {
        this.mView = view;
    }

    /**
     * The DAO is read from the injected DaoSession when this method runs, so the
     * PerFragment-scoped presenter holds that session's DAO for as long as it lives.
     */
    @PerFragment
    @Provides
    public GiftMainPresenter provideGiftMainPresenter(DaoSession daoSession, RxBus bus) {
        return new GiftMainPresenterImpl(new GiftMainModelImpl(), mView, bus, daoSession.getMainGiftBeanDao());
    }

}
