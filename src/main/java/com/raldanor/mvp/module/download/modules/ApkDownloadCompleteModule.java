/*
 * Supplies the completed-downloads screen's presenter and adapter, both bound to the fragment
 * passed in, which the presenter uses as its view and the adapter uses for its context.
 */
package com.raldanor.mvp.module.download.modules;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.module.download.ApkCompleteFragment;
import com.raldanor.mvp.module.download.adapter.ApkCompleteAdapter;
import com.raldanor.mvp.module.download.adapter.BaseApkDownLoadAdapter;
import com.raldanor.mvp.module.download.presenter.ApkCompletePresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

/**
 * MVP Dagger2 Module
 */
@Module
public class ApkDownloadCompleteModule {
    /**
     * Set once at construction and shared by both provider methods.
     */
    private final ApkCompleteFragment mView;

    public ApkDownloadCompleteModule(ApkCompleteFragment view) {
        this.mView = view;
    }
    /**
     * With per-fragment scope, one presenter per component, reading download records through the
     * DAO taken from the session.
     */
    @PerFragment
    @Provides
    public IRxBusPresenter providePresenter(DaoSession daoSession,RxBus rxBus) {
        return new ApkCompletePresenter(mView,daoSession.getApkDownLoadInfoDao(),rxBus);
    }

    /**
     * getContext() is read at first request, so the fragment must be attached by then, otherwise
     * the adapter receives null.
     */
    @PerFragment
    @Provides
    public BaseApkDownLoadAdapter provideAdapter(RxBus rxBus) {
        return new ApkCompleteAdapter(mView.getContext(),rxBus);
    }
}
