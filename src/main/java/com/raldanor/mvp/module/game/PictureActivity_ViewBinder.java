/*
 * Binds a PictureActivity's views by returning a new PictureActivity_ViewBinding, whose unbind
 * reverses the work.
 */
package com.raldanor.mvp.module.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PictureActivity_ViewBinder implements ViewBinder<PictureActivity> {
  @Override
  public Unbinder bind(Finder finder, PictureActivity target, Object source) {
    return new PictureActivity_ViewBinding<>(target, finder, source);
  }
}
