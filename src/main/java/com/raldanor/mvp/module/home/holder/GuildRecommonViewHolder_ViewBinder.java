/*
 * ButterKnife's entry point for GuildRecommonViewHolder: bind returns a
 * GuildRecommonViewHolder_ViewBinding that fills the holder's view fields.
 */
package com.raldanor.mvp.module.home.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuildRecommonViewHolder_ViewBinder implements ViewBinder<GuildRecommonViewHolder> {
  @Override public Unbinder bind(final Finder finder, final GuildRecommonViewHolder target, Object source) {
    return new GuildRecommonViewHolder_ViewBinding<>(target, finder, source);
  }
}
