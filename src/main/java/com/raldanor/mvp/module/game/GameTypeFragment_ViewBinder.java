/*
 * Hands ButterKnife a GameTypeFragment_ViewBinding. Its constructor binds the views, and it is
 * returned as the Unbinder that later clears them.
 */
package com.raldanor.mvp.module.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameTypeFragment_ViewBinder implements ViewBinder<GameTypeFragment> {
  @Override
  public Unbinder bind(Finder finder, GameTypeFragment target, Object source) {
    return new GameTypeFragment_ViewBinding<>(target, finder, source);
  }
}
