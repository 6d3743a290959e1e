/*
 * Creates the AboutActivity binding; the returned Unbinder is what later releases the bound view
 * and click listener.
 */
package com.raldanor.mvp.module.mine.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutActivity_ViewBinder implements ViewBinder<AboutActivity> {
  @Override
  public Unbinder bind(Finder finder, AboutActivity target, Object source) {
    return new AboutActivity_ViewBinding<>(target, finder, source);
  }
}
