/*
 * Binds GameRankSecondFragment's views by building a GameRankSecondFragment_ViewBinding, which is
 * itself the Unbinder that is returned.
 */
package com.raldanor.mvp.module.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameRankSecondFragment_ViewBinder implements ViewBinder<GameRankSecondFragment> {
  @Override public Unbinder bind(Finder finder, GameRankSecondFragment target, Object source) {
    return new GameRankSecondFragment_ViewBinding<>(target, finder, source);
  }
}
