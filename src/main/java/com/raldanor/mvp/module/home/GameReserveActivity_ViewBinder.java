/*
 * Gives ButterKnife the binding for GameReserveActivity by wrapping target, finder and source in a
 * GameReserveActivity_ViewBinding, returned as its Unbinder.
 */
package com.raldanor.mvp.module.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameReserveActivity_ViewBinder implements ViewBinder<GameReserveActivity> {
  @Override
  public Unbinder bind(Finder finder, GameReserveActivity target, Object source) {
    return new GameReserveActivity_ViewBinding<>(target, finder, source);
  }
}
