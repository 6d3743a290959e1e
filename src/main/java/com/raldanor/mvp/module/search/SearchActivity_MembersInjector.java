/*
 * Fills the injectable fields of a SearchActivity from two Dagger providers. The presenter goes
 * through the base activity's injector helper, and the search result adapter is assigned directly.
 * The providers are kept from construction, and each injectMembers call asks them for a fresh
 * value, so whether instances are shared depends on how the providers are scoped.
 */
package com.raldanor.mvp.module.search;

import com.raldanor.mvp.module.base.BaseActivity_MembersInjector;
import com.raldanor.mvp.module.search.adapter.SearchResultAdapter;
import com.raldanor.mvp.module.search.presenter.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<SearchPresenter> mPresenterProvider;

  private final Provider<SearchResultAdapter> mSearchResultAdapterProvider;

  public SearchActivity_MembersInjector(
      Provider<SearchPresenter> mPresenterProvider,
      Provider<SearchResultAdapter> mSearchResultAdapterProvider) {
    // These asserts only run when the JVM enables assertions; otherwise a null provider is stored
    // and only fails when get() is first called.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mSearchResultAdapterProvider != null;
    this.mSearchResultAdapterProvider = mSearchResultAdapterProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<SearchPresenter> mPresenterProvider,
      Provider<SearchResultAdapter> mSearchResultAdapterProvider) {
    return new SearchActivity_MembersInjector(mPresenterProvider, mSearchResultAdapterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // Rejects a null activity up front, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are filled before this class's own field, the same order as the class hierarchy.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mSearchResultAdapter = mSearchResultAdapterProvider.get();
  }

  /**
   * Sets only the adapter field, with no null check on the activity, for callers that inject this
   * one member.
   */
  public static void injectMSearchResultAdapter(
      SearchActivity instance, Provider<SearchResultAdapter> mSearchResultAdapterProvider) {
    instance.mSearchResultAdapter = mSearchResultAdapterProvider.get();
  }
}
