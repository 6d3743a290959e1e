/*
 * Butter Knife entry point that binds a GameDesViewHolder by building a
 * GameDesViewHolder_ViewBinding from the given finder and source.
 */
package com.raldanor.mvp.module.game.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDesViewHolder_ViewBinder implements ViewBinder<GameDesViewHolder> {
  @Override public Unbinder bind(Finder finder, GameDesViewHolder target, Object source) {
    return new GameDesViewHolder_ViewBinding<>(target, finder, source);
  }
}
