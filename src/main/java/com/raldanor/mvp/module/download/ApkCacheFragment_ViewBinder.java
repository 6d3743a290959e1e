/*
 * ButterKnife view binder that creates an ApkCacheFragment_ViewBinding for the given fragment,
 * finder and source; the returned Unbinder releases those bindings.
 */
package com.raldanor.mvp.module.download;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApkCacheFragment_ViewBinder implements ViewBinder<ApkCacheFragment> {
  @Override
  public Unbinder bind(Finder finder, ApkCacheFragment target, Object source) {
    return new ApkCacheFragment_ViewBinding<ApkCacheFragment>(target, finder, source);
  }
}
