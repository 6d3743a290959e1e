/*
 * ButterKnife view binder that creates a DownloadActivity_ViewBinding for the given activity,
 * finder and source; the returned Unbinder releases those bindings.
 */
package com.raldanor.mvp.module.download;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DownloadActivity_ViewBinder implements ViewBinder<DownloadActivity> {
  @Override
  public Unbinder bind(Finder finder, DownloadActivity target, Object source) {
    return new DownloadActivity_ViewBinding<DownloadActivity>(target, finder, source);
  }
}
