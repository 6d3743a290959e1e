/*
 * Returns a new MallHeadView_ViewBinding, which binds the target's four views immediately and
 * later clears them as the Unbinder.
 */
package com.raldanor.mvp.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallHeadView_ViewBinder implements ViewBinder<MallHeadView> {
  @Override public Unbinder bind(Finder finder, MallHeadView target, Object source) {
    return new MallHeadView_ViewBinding<>(target, finder, source);
  }
}
