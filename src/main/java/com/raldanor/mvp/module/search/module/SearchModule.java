/*
 * Dagger module for the search screen. It keeps the activity given to its constructor and supplies
 * two per-activity objects: a SearchPresenter wired to that activity, the shared RxBus and the
 * search-history DAO, and a new SearchResultAdapter.
 */
package com.raldanor.mvp.module.search.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.search.SearchActivity;
import com.raldanor.mvp.module.search.adapter.SearchResultAdapter;
import com.raldanor.mvp.module.search.presenter.SearchPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchModule {

    private final SearchActivity mView;

    public SearchModule(SearchActivity view) {
        mView = view;
    }

    @PerActivity
    @Provides
    public SearchPresenter provideVideosPresenter(RxBus rxBus, DaoSession daoSession) {
        // Only the search-history DAO is taken from the session and handed to the presenter.
        return new SearchPresenter(mView, rxBus , daoSession.getSearchHistoryInfoDao());
    }

    @PerActivity
    @Provides
    public SearchResultAdapter provideSearchResultAdapter() {
        return new SearchResultAdapter();
    }
}
