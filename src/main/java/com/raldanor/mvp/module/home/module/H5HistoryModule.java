/*
 * Dagger module that keeps the history activity so it can build a presenter bound to that view and
 * the injected RxBus, plus a plain adapter.
 */
package com.raldanor.mvp.module.home.module;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.home.H5HistoryActivity;
import com.raldanor.mvp.module.home.adapter.H5HistoryAdapter;
import com.raldanor.mvp.module.home.presenter.H5HistoryPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Provides;

@dagger.Module
public class H5HistoryModule {
    private final H5HistoryActivity mView;

    public H5HistoryModule(H5HistoryActivity view) {
        this.mView = view;
    }

    /**
     * Per-activity scope means every injection within one activity component shares this single
     * presenter.
     */
    @PerActivity
    @Provides
    public H5HistoryPresenter provideH5HistoryPresenter(RxBus rxBus) {
        return new H5HistoryPresenter(mView, rxBus);
    }

    @PerActivity
    @Provides
    public H5HistoryAdapter provideH5HistoryAdapter() {
        return new H5HistoryAdapter();
    }


}
