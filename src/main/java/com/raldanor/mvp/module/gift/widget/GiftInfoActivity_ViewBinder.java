/*
 * Gives ButterKnife its entry point for GiftInfoActivity: bind builds the activity's view binding
 * and returns it as the Unbinder that later releases those views.
 */
package com.raldanor.mvp.module.gift.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GiftInfoActivity_ViewBinder implements ViewBinder<GiftInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, GiftInfoActivity target, Object source) {
    return new GiftInfoActivity_ViewBinding<>(target, finder, source);
  }
}
