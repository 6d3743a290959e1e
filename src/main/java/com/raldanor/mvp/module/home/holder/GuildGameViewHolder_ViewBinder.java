/*
 * ButterKnife's entry point for GuildGameViewHolder: bind returns a
 * GuildGameViewHolder_ViewBinding that fills the card's view fields.
 */
package com.raldanor.mvp.module.home.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuildGameViewHolder_ViewBinder implements ViewBinder<GuildGameViewHolder> {
  @Override public Unbinder bind(final Finder finder, final GuildGameViewHolder target, Object source) {
    return new GuildGameViewHolder_ViewBinding<>(target, finder, source);
  }
}
