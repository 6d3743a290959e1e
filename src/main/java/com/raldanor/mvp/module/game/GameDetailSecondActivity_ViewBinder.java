/*
 * Creates the view binding for a GameDetailSecondActivity by passing the finder, target and source
 * straight to the binding's constructor, which does every lookup.
 */
package com.raldanor.mvp.module.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDetailSecondActivity_ViewBinder implements ViewBinder<GameDetailSecondActivity> {
  @Override public Unbinder bind(Finder finder, GameDetailSecondActivity target, Object source) {
    return new GameDetailSecondActivity_ViewBinding<>(target, finder, source);
  }
}
