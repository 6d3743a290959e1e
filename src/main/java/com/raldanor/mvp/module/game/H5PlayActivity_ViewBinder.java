/*
 * Lets ButterKnife bind an H5PlayActivity by creating an H5PlayActivity_ViewBinding, which looks
 * up the views at once and is returned as the Unbinder that later clears them.
 */
package com.raldanor.mvp.module.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class H5PlayActivity_ViewBinder implements ViewBinder<H5PlayActivity> {
  @Override public Unbinder bind(Finder finder, H5PlayActivity target, Object source) {
    return new H5PlayActivity_ViewBinding<>(target, finder, source);
  }
}
