/*
 * Binds GameRankThirdFragment's views by returning a new GameRankThirdFragment_ViewBinding built
 * from the target, finder and source; that object is the Unbinder.
 */
package com.raldanor.mvp.module.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameRankThirdFragment_ViewBinder implements ViewBinder<GameRankThirdFragment> {
  @Override public Unbinder bind(Finder finder, GameRankThirdFragment target, Object source) {
    return new GameRankThirdFragment_ViewBinding<>(target, finder, source);
  }
}
