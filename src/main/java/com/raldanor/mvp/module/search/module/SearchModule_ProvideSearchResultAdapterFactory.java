/*
 * Factory that produces the search result adapter. Each get() delegates to
 * SearchModule.provideSearchResultAdapter and rejects a null result, and create() is a static
 * shortcut for the constructor.
 */
package com.raldanor.mvp.module.search.module;

import com.raldanor.mvp.module.search.adapter.SearchResultAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_ProvideSearchResultAdapterFactory implements Factory<SearchResultAdapter> {
  private final SearchModule module;

  public SearchModule_ProvideSearchResultAdapterFactory(SearchModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchResultAdapter get() {  
    // A null from the module throws with this message instead of reaching the caller.
    return Preconditions.checkNotNull(module.provideSearchResultAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchResultAdapter> create(SearchModule module) {
    return new SearchModule_ProvideSearchResultAdapterFactory(module);
  }
}
