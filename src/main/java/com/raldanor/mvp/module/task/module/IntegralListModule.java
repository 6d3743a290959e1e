/*
 * Supplies the integral detail screen's presenter and adapter to Dagger, each scoped to one
 * activity. The activity given to the constructor becomes the presenter's view, and the RxBus
 * argument is resolved from the component graph.
 */
package com.raldanor.mvp.module.task.module;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.task.IntegralListActivity;
import com.raldanor.mvp.module.task.adapter.IntegralDatailAdapter;
import com.raldanor.mvp.module.task.presenter.IntegralListPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Provides;

/**
 * 说明：积分明细Module
 */

@dagger.Module
public class IntegralListModule {
    private final IntegralListActivity mView;

    public IntegralListModule(IntegralListActivity view) {
        this.mView = view;
    }

    @PerActivity
    @Provides
    public IntegralListPresenter provideVideosPresenter(RxBus rxBus) {
        // The presenter receives the stored activity as its view, so it can call back into the
        // activity's widgets and adapter.
        return new IntegralListPresenter(mView, rxBus);
    }

    @PerActivity
    @Provides
    public IntegralDatailAdapter provideIntegralDatailAdapter() {
        return new IntegralDatailAdapter();
    }
}
