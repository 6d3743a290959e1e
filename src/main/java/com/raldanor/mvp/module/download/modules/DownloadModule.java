/*
 * Supplies the download screen's presenter and view pager adapter, both in per-activity scope. The
 * activity passed to the constructor is kept only so that the adapter can be given its support
 * fragment manager.
 */
package com.raldanor.mvp.module.download.modules;

import com.raldanor.mvp.adapter.ViewPagerAdapter;
import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.module.download.DownloadActivity;
import com.raldanor.mvp.module.download.presenter.DownloadPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

/**
 * MVP Dagger2 Module
 */
@Module
public class DownloadModule {
    private final DownloadActivity mView;

    public DownloadModule(DownloadActivity view) {
        this.mView = view;
    }

    @PerActivity
    @Provides
    public IRxBusPresenter providePresenter(RxBus rxBus) {
        // The presenter receives only the RxBus; it gets no view and no database access.
        return new DownloadPresenter(rxBus);
    }

    @PerActivity
    @Provides
    public ViewPagerAdapter provideViewPagerAdapter() {
        // Reads the fragment manager from the stored activity, so a module built with a null
        // activity throws here on first use.
        return new ViewPagerAdapter(mView.getSupportFragmentManager());
    }
}
