/*
 * Creates the GameRankMainActivity binding from the finder, target and source, leaving the view
 * lookups to the binding's constructor.
 */
package com.raldanor.mvp.module.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameRankMainActivity_ViewBinder implements ViewBinder<GameRankMainActivity> {
  @Override public Unbinder bind(Finder finder, GameRankMainActivity target, Object source) {
    return new GameRankMainActivity_ViewBinding<>(target, finder, source);
  }
}
