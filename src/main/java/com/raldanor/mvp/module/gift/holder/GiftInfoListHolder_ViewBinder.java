/*
 * Lets ButterKnife bind a GiftInfoListHolder by creating a GiftInfoListHolder_ViewBinding for the
 * given source.
 */
package com.raldanor.mvp.module.gift.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GiftInfoListHolder_ViewBinder implements ViewBinder<GiftInfoListHolder> {
  @Override public Unbinder bind(Finder finder, GiftInfoListHolder target, Object source) {
    return new GiftInfoListHolder_ViewBinding<>(target, finder, source);
  }
}
