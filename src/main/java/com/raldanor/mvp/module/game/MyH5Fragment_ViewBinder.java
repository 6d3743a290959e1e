/*
 * Binds a MyH5Fragment's views by constructing a MyH5Fragment_ViewBinding, which does the view
 * work itself.
 */
package com.raldanor.mvp.module.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyH5Fragment_ViewBinder implements ViewBinder<MyH5Fragment> {
  @Override
  public Unbinder bind(Finder finder, MyH5Fragment target, Object source) {
    return new MyH5Fragment_ViewBinding<>(target, finder, source);
  }
}
