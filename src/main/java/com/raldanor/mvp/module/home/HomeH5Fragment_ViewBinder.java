/*
 * Binds a HomeH5Fragment's views by creating a HomeH5Fragment_ViewBinding for the given finder and
 * source. The returned Unbinder releases those bindings.
 */
package com.raldanor.mvp.module.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeH5Fragment_ViewBinder implements ViewBinder<HomeH5Fragment> {
  @Override
  public Unbinder bind(Finder finder, HomeH5Fragment target, Object source) {
    return new HomeH5Fragment_ViewBinding<>(target, finder, source);
  }
}
