/*
 * Supplies the feature list screen's presenter, which is built with the FeatureListActivity given
 * at construction and an RxBus from the graph, and its adapter.
 */
package com.raldanor.mvp.module.home.module;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.home.FeatureListActivity;
import com.raldanor.mvp.module.home.adapter.FeatureListAdapter;
import com.raldanor.mvp.module.home.presenter.FeatureListPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Provides;

@dagger.Module
public class FeatureListModule {
    private final FeatureListActivity mView;

    public FeatureListModule(FeatureListActivity view) {
        this.mView = view;
    }

    /**
     * The PerActivity scope lets a component of that scope keep one presenter rather than calling
     * this method again.
     */
    @PerActivity
    @Provides
    public FeatureListPresenter provideFeatureListPresenter(RxBus rxBus) {
        return new FeatureListPresenter(mView, rxBus);
    }

    @PerActivity
    @Provides
    public FeatureListAdapter provideFeatureListAdapter() {
        return new FeatureListAdapter();
    }
}
