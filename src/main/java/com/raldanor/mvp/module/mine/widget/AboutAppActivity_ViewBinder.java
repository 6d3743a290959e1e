/*
 * Creates the AboutAppActivity binding; the returned Unbinder is what later releases the bound
 * version view.
 */
package com.raldanor.mvp.module.mine.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutAppActivity_ViewBinder implements ViewBinder<AboutAppActivity> {
  @Override
  public Unbinder bind(Finder finder, AboutAppActivity target, Object source) {
    return new AboutAppActivity_ViewBinding<>(target, finder, source);
  }
}
