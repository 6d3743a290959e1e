/*
 * ButterKnife binder whose bind method returns a new GHGiftInfoActivity_ViewBinding for the given
 * target, finder and source, serving as the Unbinder.
 */
package com.raldanor.mvp.module.gift.widget.gh;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GHGiftInfoActivity_ViewBinder implements ViewBinder<GHGiftInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, GHGiftInfoActivity target, Object source) {
    return new GHGiftInfoActivity_ViewBinding<>(target, finder, source);
  }
}
