/*
 * ButterKnife view binder that creates an ApkCompleteFragment_ViewBinding for the given fragment,
 * finder and source; the returned Unbinder releases those bindings.
 */
package com.raldanor.mvp.module.download;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApkCompleteFragment_ViewBinder implements ViewBinder<ApkCompleteFragment> {
  @Override
  public Unbinder bind(Finder finder, ApkCompleteFragment target, Object source) {
    return new ApkCompleteFragment_ViewBinding<ApkCompleteFragment>(target, finder, source);
  }
}
