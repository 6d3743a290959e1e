/*
 * Lets ButterKnife bind views into a GameDetailActivity by creating a
 * GameDetailActivity_ViewBinding for the given target, finder and source object.
 */
package com.raldanor.mvp.module.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDetailActivity_ViewBinder implements ViewBinder<GameDetailActivity> {
  @Override public Unbinder bind(Finder finder, GameDetailActivity target, Object source) {
    return new GameDetailActivity_ViewBinding<>(target, finder, source);
  }
}
