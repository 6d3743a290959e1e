/*
 * Lets the view-binding library bind a GuanzhuActivity by creating a GuanzhuActivity_ViewBinding,
 * which is returned as the Unbinder.
 */
package com.raldanor.mvp.module.mine.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuanzhuActivity_ViewBinder implements ViewBinder<GuanzhuActivity> {
  @Override
  public Unbinder bind(Finder finder, GuanzhuActivity target, Object source) {
    return new GuanzhuActivity_ViewBinding<>(target, finder, source);
  }
}
