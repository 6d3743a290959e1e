/*
 * Lets ButterKnife bind a GiftInfoTopHolder by creating a GiftInfoTopHolder_ViewBinding for the
 * given source.
 */
package com.raldanor.mvp.module.gift.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GiftInfoTopHolder_ViewBinder implements ViewBinder<GiftInfoTopHolder> {
  @Override public Unbinder bind(Finder finder, GiftInfoTopHolder target, Object source) {
    return new GiftInfoTopHolder_ViewBinding<>(target, finder, source);
  }
}
