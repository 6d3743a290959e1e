/*
 * ButterKnife's ViewBinder for HavePlayViewHolder: bind passes target, finder and source to
 * HavePlayViewHolder_ViewBinding and returns that as the Unbinder.
 */
package com.raldanor.mvp.module.home.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HavePlayViewHolder_ViewBinder implements ViewBinder<HavePlayViewHolder> {
  @Override public Unbinder bind(Finder finder, HavePlayViewHolder target, Object source) {
    return new HavePlayViewHolder_ViewBinding<>(target, finder, source);
  }
}
