/*
 * Passes ButterKnife's bind call for a FeatureListActivity to a new
 * FeatureListActivity_ViewBinding, whose instance is returned as the Unbinder.
 */
package com.raldanor.mvp.module.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeatureListActivity_ViewBinder
    implements ViewBinder<FeatureListActivity> {
  @Override
  public Unbinder bind(Finder finder, FeatureListActivity target, Object source) {
    return new FeatureListActivity_ViewBinding<>(target, finder, source);
  }
}
