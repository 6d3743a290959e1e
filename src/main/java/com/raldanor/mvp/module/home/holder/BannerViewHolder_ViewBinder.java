/*
 * ButterKnife's entry point for BannerViewHolder: bind returns a BannerViewHolder_ViewBinding that
 * fills the holder's view fields.
 */
package com.raldanor.mvp.module.home.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BannerViewHolder_ViewBinder implements ViewBinder<BannerViewHolder> {
  @Override public Unbinder bind(final Finder finder, final BannerViewHolder target, Object source) {
    return new BannerViewHolder_ViewBinding<>(target, finder, source);
  }
}
