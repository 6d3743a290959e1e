/*
 * Creates the GameListActivity binding from the finder, target and source, leaving the lookups and
 * listener setup to the binding's constructor.
 */
package com.raldanor.mvp.module.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameListActivity_ViewBinder implements ViewBinder<GameListActivity> {
  @Override public Unbinder bind(Finder finder, GameListActivity target, Object source) {
    return new GameListActivity_ViewBinding<>(target, finder, source);
  }
}
