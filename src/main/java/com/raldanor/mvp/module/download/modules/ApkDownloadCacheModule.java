/*
 * Supplies the cache screen's presenter and adapter, both bound to the fragment passed in, which
 * the presenter uses as its view and the adapter uses for its context.
 */
package com.raldanor.mvp.module.download.modules;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.module.download.ApkCacheFragment;
import com.raldanor.mvp.module.download.adapter.ApkCacheAdapter;
import com.raldanor.mvp.module.download.adapter.BaseApkDownLoadAdapter;
import com.raldanor.mvp.module.download.presenter.ApkCachePresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

/**
 * MVP Dagger2 Module
 */
@Module
public class ApkDownloadCacheModule {
    /**
     * Set once at construction and shared by both provider methods.
     */
    private final ApkCacheFragment mView;

    public ApkDownloadCacheModule(ApkCacheFragment view) {
        this.mView = view;
    }
    /**
     * With per-fragment scope, one presenter per component, reading download records through the
     * DAO taken from the session.
     */
    @PerFragment
    @Provides
    public IRxBusPresenter providePresenter(DaoSession daoSession,RxBus rxBus) {
        return new ApkCachePresenter(mView,daoSession.getApkDownLoadInfoDao(),rxBus);
    }

    /**
     * getContext() is read when the adapter is first requested, so the fragment should already be
     * attached then, or the context is null.
     */
    @PerFragment
    @Provides
    public BaseApkDownLoadAdapter provideAdapter(RxBus rxBus) {
        return new ApkCacheAdapter(mView.getContext(),rxBus);
    }
}
