/*
 * Lets ButterKnife bind a GiftMainFragment by creating a GiftMainFragment_ViewBinding for the
 * given source.
 */
package com.raldanor.mvp.module.gift.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GiftMainFragment_ViewBinder implements ViewBinder<GiftMainFragment> {
  @Override
  public Unbinder bind(Finder finder, GiftMainFragment target, Object source) {
    return new GiftMainFragment_ViewBinding<>(target, finder, source);
  }
}
