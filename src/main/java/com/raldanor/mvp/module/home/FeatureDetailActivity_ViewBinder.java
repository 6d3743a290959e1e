/*
 * Passes ButterKnife's bind request for a FeatureDetailActivity to a new
 * FeatureDetailActivity_ViewBinding, which is returned as the Unbinder.
 */
package com.raldanor.mvp.module.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeatureDetailActivity_ViewBinder
    implements ViewBinder<FeatureDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, FeatureDetailActivity target, Object source) {
    return new FeatureDetailActivity_ViewBinding<>(target, finder, source);
  }
}
