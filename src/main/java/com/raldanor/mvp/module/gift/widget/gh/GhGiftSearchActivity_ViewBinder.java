/*
 * Butter Knife entry point for the search activity: bind() returns a new view binding built from
 * the target and source, and the caller keeps it as the Unbinder.
 */
package com.raldanor.mvp.module.gift.widget.gh;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GhGiftSearchActivity_ViewBinder implements ViewBinder<GhGiftSearchActivity> {
  @Override
  public Unbinder bind(Finder finder, GhGiftSearchActivity target, Object source) {
    return new GhGiftSearchActivity_ViewBinding<>(target, finder, source);
  }
}
