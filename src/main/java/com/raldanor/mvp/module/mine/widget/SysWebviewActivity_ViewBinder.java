/*
 * Provides the view-binding entry point for SysWebviewActivity: bind returns a
 * SysWebviewActivity_ViewBinding, which serves as the Unbinder.
 */
package com.raldanor.mvp.module.mine.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SysWebviewActivity_ViewBinder implements ViewBinder<SysWebviewActivity> {
  @Override
  public Unbinder bind(Finder finder, SysWebviewActivity target, Object source) {
    return new SysWebviewActivity_ViewBinding<>(target, finder, source);
  }
}
