/*
 * Binds the fragment's views by handing the target, finder and source to a per-fragment binding
 * object, returned as the Unbinder.
 */
package com.raldanor.mvp.module.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeSyFragment_ViewBinder implements ViewBinder<HomeSyFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeSyFragment target, Object source) {
    return new HomeSyFragment_ViewBinding<>(target, finder, source);
  }
}
