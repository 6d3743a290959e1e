/*
 * Dagger module giving a GHAddEditAddressActivity its presenter, marked @PerActivity, with that
 * activity as the presenter's view.
 */
package com.raldanor.mvp.module.mine.dagger.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.mine.model.GHAddEditAddressModelImpl;
import com.raldanor.mvp.module.mine.presenter.GHAddEditAddressPresenter;
import com.raldanor.mvp.module.mine.presenter.GHAddEditAddressPresenterImpl;
import com.raldanor.mvp.module.mine.widget.GHAddEditAddressActivity;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class GHAddEditAddressModule {
    private final GHAddEditAddressActivity mView;

    public GHAddEditAddressModule(GHAddEditAddressActivity view) {
        mView = view;
    }

    @PerActivity
    @Provides
    public GHAddEditAddressPresenter provideGHAddEditAddressPresenter(DaoSession daoSession, RxBus rxBus) {
        // This constructor takes the bus first and the view second, unlike several modules here,
        // so the arguments must follow its own signature.
        return new GHAddEditAddressPresenterImpl(rxBus, mView, new GHAddEditAddressModelImpl());
    }
}
