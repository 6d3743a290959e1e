/*
 * Binds an H5HistoryActivity's views by creating an H5HistoryActivity_ViewBinding for the given
 * finder and source. The returned Unbinder releases those bindings.
 */
package com.raldanor.mvp.module.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class H5HistoryActivity_ViewBinder implements ViewBinder<H5HistoryActivity> {
  @Override
  public Unbinder bind(Finder finder, H5HistoryActivity target, Object source) {
    return new H5HistoryActivity_ViewBinding<>(target, finder, source);
  }
}
