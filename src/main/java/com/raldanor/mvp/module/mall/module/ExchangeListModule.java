/*
 * Supplies ExchangeListActivity's presenter and list adapter to ExchangeListComponent. The
 * activity given to the constructor becomes the presenter's view, and RxBus is taken from the
 * component's graph. Both bindings are @PerActivity, so one component instance builds each only
 * once.
 */
package com.raldanor.mvp.module.mall.module;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.mall.ExchangeListActivity;
import com.raldanor.mvp.module.mall.adapter.ExchangeListAdapter;
import com.raldanor.mvp.module.mall.presenter.ExchangeListPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class ExchangeListModule {

    private final ExchangeListActivity mView;

    public ExchangeListModule(ExchangeListActivity view) {
        mView = view;
    }

    @PerActivity
    @Provides
    public ExchangeListPresenter provideExchangeListPresenter(RxBus rxBus)
    {
        return new ExchangeListPresenter(mView,rxBus);
    }

    @PerActivity
    @Provides
    public ExchangeListAdapter provideExchangeListAdapter()
    {
        return new ExchangeListAdapter();
    }
}
