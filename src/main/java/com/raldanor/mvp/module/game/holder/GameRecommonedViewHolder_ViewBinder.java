/*
 * Gives Butter Knife a factory for GameRecommonedViewHolder: each bind call wraps target, finder
 * and source in a new GameRecommonedViewHolder_ViewBinding, returned as the Unbinder.
 */
package com.raldanor.mvp.module.game.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameRecommonedViewHolder_ViewBinder implements ViewBinder<GameRecommonedViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GameRecommonedViewHolder target, Object source) {
    return new GameRecommonedViewHolder_ViewBinding<>(target, finder, source);
  }
}
