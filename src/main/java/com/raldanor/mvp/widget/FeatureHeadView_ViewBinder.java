/*
 * Returns a new FeatureHeadView_ViewBinding, which fills the target's bound fields at once and
 * serves as the Unbinder that clears them.
 */
package com.raldanor.mvp.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeatureHeadView_ViewBinder implements ViewBinder<FeatureHeadView> {
  @Override public Unbinder bind(Finder finder, FeatureHeadView target, Object source) {
    return new FeatureHeadView_ViewBinding<>(target, finder, source);
  }
}
