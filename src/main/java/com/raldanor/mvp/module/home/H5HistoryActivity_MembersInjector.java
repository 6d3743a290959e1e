/*
 * Fills an H5HistoryActivity's injected fields from two providers. The presenter is handed to the
 * base activity injector, and the adapter field is assigned directly. Build the injector with
 * create or the constructor, then call injectMembers before the activity reads either field.
 */
package com.raldanor.mvp.module.home;

import com.raldanor.mvp.module.base.BaseActivity_MembersInjector;
import com.raldanor.mvp.module.home.adapter.H5HistoryAdapter;
import com.raldanor.mvp.module.home.presenter.H5HistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class H5HistoryActivity_MembersInjector implements MembersInjector<H5HistoryActivity> {
    private final Provider<H5HistoryPresenter> mPresenterProvider;
    private final Provider<H5HistoryAdapter> h5HistoryAdapterProvider;

    public H5HistoryActivity_MembersInjector(Provider<H5HistoryPresenter> mPresenterProvider, Provider<H5HistoryAdapter> h5HistoryAdapterProvider) {
        // These asserts only run when assertions are enabled. Otherwise a null provider is stored
        // here and only fails with a NullPointerException once injectMembers calls get on it.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert h5HistoryAdapterProvider != null;
        this.h5HistoryAdapterProvider = h5HistoryAdapterProvider;
    }

    public static MembersInjector<H5HistoryActivity> create(Provider<H5HistoryPresenter> mPresenterProvider, Provider<H5HistoryAdapter> h5HistoryAdapterProvider) {
        return new H5HistoryActivity_MembersInjector(mPresenterProvider, h5HistoryAdapterProvider);
    }

    @Override
    public void injectMembers(H5HistoryActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The presenter is set through the base activity's injector before the adapter. Each
            // call asks both providers again, so whether the activity gets a fresh adapter depends
            // on how the provider is scoped.
            BaseActivity_MembersInjector.injectMPresenter(instance, this.mPresenterProvider);
            instance.h5HistoryAdapter = this.h5HistoryAdapterProvider.get();
        }
    }

    /**
     * Sets only the adapter field and leaves the presenter untouched. Unlike injectMembers, it has
     * no null check on instance.
     */
    public static void injectH5HistoryAdapter(H5HistoryActivity instance, Provider<H5HistoryAdapter> h5HistoryAdapterProvider) {
        instance.h5HistoryAdapter = h5HistoryAdapterProvider.get();
    }
}
