/*
 * Binds views into a GiftTopBannerHolder by returning a new GiftTopBannerHolder_ViewBinding for
 * the target, finder and source, which serves as its Unbinder.
 */
package com.raldanor.mvp.module.gift.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GiftTopBannerHolder_ViewBinder implements ViewBinder<GiftTopBannerHolder> {
  @Override public Unbinder bind(Finder finder, GiftTopBannerHolder target, Object source) {
    return new GiftTopBannerHolder_ViewBinding<>(target, finder, source);
  }
}
