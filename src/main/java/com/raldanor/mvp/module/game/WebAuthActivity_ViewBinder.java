/*
 * Lets ButterKnife bind WebAuthActivity by wrapping the target, finder and source in a new
 * WebAuthActivity_ViewBinding, which is returned as the Unbinder.
 */
package com.raldanor.mvp.module.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebAuthActivity_ViewBinder implements ViewBinder<WebAuthActivity> {
  @Override public Unbinder bind(Finder finder, WebAuthActivity target, Object source) {
    return new WebAuthActivity_ViewBinding<>(target, finder, source);
  }
}
