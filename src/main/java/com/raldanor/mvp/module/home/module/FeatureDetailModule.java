/*
 * Supplies the feature detail screen's presenter, header view and adapter. The presenter and the
 * header view are built around the FeatureDetailActivity given at construction, and the presenter
 * also receives the RxBus the graph supplies.
 */
package com.raldanor.mvp.module.home.module;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.home.FeatureDetailActivity;
import com.raldanor.mvp.module.home.adapter.FeatureDetailAdapter;
import com.raldanor.mvp.module.home.presenter.FeatureDetailPresenter;
import com.raldanor.mvp.rxbus.RxBus;
import com.raldanor.mvp.widget.FeatureHeadView;

import dagger.Provides;

@dagger.Module
public class FeatureDetailModule {
    private final FeatureDetailActivity mView;

    public FeatureDetailModule(FeatureDetailActivity view) {
        this.mView = view;
    }

    /**
     * Scoped with PerActivity, so a component of that scope reuses one presenter instead of
     * calling this method again for each request.
     */
    @PerActivity
    @Provides
    public FeatureDetailPresenter provideFeatureDetailPresenter(RxBus rxBus) {
        return new FeatureDetailPresenter(mView, rxBus);
    }

    @PerActivity
    @Provides
    public FeatureHeadView provideFeatureHeadView() {
        // The header view receives the same activity the presenter is built with.
        return new FeatureHeadView(mView);
    }

    @PerActivity
    @Provides
    public FeatureDetailAdapter provideFeatureDetailAdapter() {
        // The adapter is built with no arguments and does not receive the activity.
        return new FeatureDetailAdapter();
    }
}
