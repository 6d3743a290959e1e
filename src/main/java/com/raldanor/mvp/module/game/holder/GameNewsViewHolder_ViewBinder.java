/*
 * Gives Butter Knife a factory for GameNewsViewHolder: each bind call wraps target, finder and
 * source in a new GameNewsViewHolder_ViewBinding, returned as the Unbinder.
 */
package com.raldanor.mvp.module.game.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameNewsViewHolder_ViewBinder implements ViewBinder<GameNewsViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GameNewsViewHolder target, Object source) {
    return new GameNewsViewHolder_ViewBinding<>(target, finder, source);
  }
}
