/*
 * Builds the view binding for a PTGiftSearchActivity from a finder and source, and returns it as
 * the Unbinder that later releases its views.
 */
package com.raldanor.mvp.module.gift.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PTGiftSearchActivity_ViewBinder implements ViewBinder<PTGiftSearchActivity> {
  @Override
  public Unbinder bind(Finder finder, PTGiftSearchActivity target, Object source) {
    return new PTGiftSearchActivity_ViewBinding<>(target, finder, source);
  }
}
