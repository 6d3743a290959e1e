/*
 * ButterKnife's entry point for a GHUserEditActivity: bind returns the binding, which also acts as
 * its Unbinder.
 */
package com.raldanor.mvp.module.mine.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GHUserEditActivity_ViewBinder
    implements ViewBinder<GHUserEditActivity> {
  @Override
  public Unbinder bind(Finder finder, GHUserEditActivity target, Object source) {
    return new GHUserEditActivity_ViewBinding<>(target, finder, source);
  }
}
