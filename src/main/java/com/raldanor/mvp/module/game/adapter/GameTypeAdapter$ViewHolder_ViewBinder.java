/*
 * Creates the ButterKnife binding for a GameTypeAdapter row holder and leaves every view lookup to
 * the binding class.
 */
package com.raldanor.mvp.module.game.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameTypeAdapter$ViewHolder_ViewBinder implements ViewBinder<GameTypeAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GameTypeAdapter.ViewHolder target, Object source) {
    return new GameTypeAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
