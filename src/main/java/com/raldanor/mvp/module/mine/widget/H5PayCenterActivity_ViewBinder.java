/*
 * Lets the view-binding library bind an H5PayCenterActivity by returning a new
 * H5PayCenterActivity_ViewBinding as its Unbinder.
 */
package com.raldanor.mvp.module.mine.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class H5PayCenterActivity_ViewBinder implements ViewBinder<H5PayCenterActivity> {
  @Override
  public Unbinder bind(Finder finder, H5PayCenterActivity target, Object source) {
    return new H5PayCenterActivity_ViewBinding<>(target, finder, source);
  }
}
