/*
 * Gives ButterKnife the binding for GameRecommActivity by wrapping target, finder and source in a
 * GameRecommActivity_ViewBinding, returned as its Unbinder.
 */
package com.raldanor.mvp.module.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameRecommActivity_ViewBinder implements ViewBinder<GameRecommActivity> {
  @Override
  public Unbinder bind(Finder finder, GameRecommActivity target, Object source) {
    return new GameRecommActivity_ViewBinding<>(target, finder, source);
  }
}
