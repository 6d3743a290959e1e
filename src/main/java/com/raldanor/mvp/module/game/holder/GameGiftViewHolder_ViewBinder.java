/*
 * Gives Butter Knife a factory for GameGiftViewHolder: each bind call wraps target, finder and
 * source in a new GameGiftViewHolder_ViewBinding, returned as the Unbinder.
 */
package com.raldanor.mvp.module.game.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameGiftViewHolder_ViewBinder implements ViewBinder<GameGiftViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GameGiftViewHolder target, Object source) {
    return new GameGiftViewHolder_ViewBinding<>(target, finder, source);
  }
}
