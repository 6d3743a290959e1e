/*
 * ButterKnife's ViewBinder for OtherViewHolder: bind passes target, finder and source to
 * OtherViewHolder_ViewBinding and returns that as the Unbinder.
 */
package com.raldanor.mvp.module.home.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OtherViewHolder_ViewBinder implements ViewBinder<OtherViewHolder> {
  @Override public Unbinder bind(Finder finder, OtherViewHolder target, Object source) {
    return new OtherViewHolder_ViewBinding<>(target, finder, source);
  }
}
