package com.raldanor.mvp.module.home.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife's ViewBinder for LikeViewHolder: bind passes target, finder and source to
 * LikeViewHolder_ViewBinding and returns that as the Unbinder.
 */
public final class LikeViewHolder_ViewBinder implements ViewBinder<LikeViewHolder> {
  @Override public Unbinder bind(Finder finder, LikeViewHolder target, Object source) {
    return new LikeViewHolder_ViewBinding<>(target, finder, source);
  }
}
