/*
 * Factory that builds the search presenter from a SearchModule and two providers. Each get() pulls
 * an RxBus and a DaoSession from the providers, passes them to provideVideosPresenter and refuses
 * a null result. Nothing is cached here, so every get() calls the module again.
 */
package com.raldanor.mvp.module.search.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.search.presenter.SearchPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideVideosPresenterFactory implements Factory<SearchPresenter> {
  private final SearchModule module;
  private final Provider<RxBus> rxBusProvider;
  private final Provider<DaoSession> daoSessionProvider;

  public SearchModule_ProvideVideosPresenterFactory(SearchModule module, Provider<RxBus> rxBusProvider, Provider<DaoSession> daoSessionProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise null arguments are
    // stored as given.
    assert module != null;
    this.module = module;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public SearchPresenter get() {  
    return Preconditions.checkNotNull(module.provideVideosPresenter(rxBusProvider.get(), daoSessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchPresenter> create(SearchModule module, Provider<RxBus> rxBusProvider, Provider<DaoSession> daoSessionProvider) {
    return new SearchModule_ProvideVideosPresenterFactory(module, rxBusProvider, daoSessionProvider);
  }
}
