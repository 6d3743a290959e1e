/*
 * Creates the binding for HomeMainGuildFragment, and the caller later calls unbind on the returned
 * Unbinder to release the views.
 */
package com.raldanor.mvp.module.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeMainGuildFragment_ViewBinder implements ViewBinder<HomeMainGuildFragment> {

  @Override public Unbinder bind(Finder finder, HomeMainGuildFragment target, Object source) {
    return new HomeMainGuildFragment_ViewBinding<HomeMainGuildFragment>(target, finder, source);
  }
}
