/*
 * Creates the binding object that wires HomeMainFragment's views for the given source and returns
 * it as the Unbinder.
 */
package com.raldanor.mvp.module.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeMainFragment_ViewBinder implements ViewBinder<HomeMainFragment> {

  @Override public Unbinder bind(Finder finder, HomeMainFragment target, Object source) {
    return new HomeMainFragment_ViewBinding<HomeMainFragment>(target, finder, source);
  }
}
