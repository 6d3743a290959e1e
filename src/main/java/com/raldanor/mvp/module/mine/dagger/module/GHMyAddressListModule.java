/*
 * Dagger module giving a GHMyAddressListActivity its presenter, marked @PerActivity, with the held
 * activity as the view.
 */
package com.raldanor.mvp.module.mine.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.mine.model.GHMyAddressListModelImpl;
import com.raldanor.mvp.module.mine.presenter.GHMyAddressListPresenter;
import com.raldanor.mvp.module.mine.presenter.GHMyAddressListPresenterImpl;
import com.raldanor.mvp.module.mine.widget.GHMyAddressListActivity;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class GHMyAddressListModule {
    private final GHMyAddressListActivity mView;

    public GHMyAddressListModule(GHMyAddressListActivity view) {
        mView = view;
    }

    @PerActivity
    @Provides
    public GHMyAddressListPresenter provideGHMyAddressListPresenter(DaoSession daoSession, RxBus rxBus) {
        // Here the bus comes before the view, and a new model is built on each call. Keep this
        // order in step with the presenter's constructor.
        return new GHMyAddressListPresenterImpl(rxBus, mView, new GHMyAddressListModelImpl());
    }

}
