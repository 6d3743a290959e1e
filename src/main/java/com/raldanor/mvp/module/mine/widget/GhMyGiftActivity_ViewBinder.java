/*
 * Lets ButterKnife bind the activity's annotated views by creating a GhMyGiftActivity_ViewBinding
 * for the given target, finder and source.
 */
package com.raldanor.mvp.module.mine.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GhMyGiftActivity_ViewBinder implements ViewBinder<GhMyGiftActivity> {
  @Override
  public Unbinder bind(Finder finder, GhMyGiftActivity target, Object source) {
    return new GhMyGiftActivity_ViewBinding<>(target, finder, source);
  }
}
