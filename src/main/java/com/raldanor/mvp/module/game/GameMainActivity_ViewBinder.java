/*
 * Lets Butter Knife bind a GameMainActivity by returning a GameMainActivity_ViewBinding, which
 * serves as the Unbinder that later releases those bindings.
 */
package com.raldanor.mvp.module.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameMainActivity_ViewBinder implements ViewBinder<GameMainActivity> {
  @Override public Unbinder bind(Finder finder, GameMainActivity target, Object source) {
    return new GameMainActivity_ViewBinding<>(target, finder, source);
  }
}
