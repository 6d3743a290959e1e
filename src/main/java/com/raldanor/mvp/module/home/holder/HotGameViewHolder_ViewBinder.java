/*
 * ButterKnife's ViewBinder for HotGameViewHolder: bind passes target, finder and source to
 * HotGameViewHolder_ViewBinding and returns that as the Unbinder.
 */
package com.raldanor.mvp.module.home.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HotGameViewHolder_ViewBinder implements ViewBinder<HotGameViewHolder> {
  @Override public Unbinder bind(Finder finder, HotGameViewHolder target, Object source) {
    return new HotGameViewHolder_ViewBinding<>(target, finder, source);
  }
}
