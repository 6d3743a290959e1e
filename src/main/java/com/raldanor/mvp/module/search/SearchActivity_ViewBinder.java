/*
 * Supplies the Butter Knife view binder for SearchActivity; bind creates a
 * SearchActivity_ViewBinding for the target and source, which serves as the Unbinder.
 */
package com.raldanor.mvp.module.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchActivity_ViewBinder implements ViewBinder<SearchActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchActivity target, Object source) {
    return new SearchActivity_ViewBinding<>(target, finder, source);
  }
}
