/*
 * Binds a MySyFragment's views by returning a new MySyFragment_ViewBinding, whose constructor does
 * the lookups.
 */
package com.raldanor.mvp.module.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MySyFragment_ViewBinder implements ViewBinder<MySyFragment> {
  @Override
  public Unbinder bind(Finder finder, MySyFragment target, Object source) {
    return new MySyFragment_ViewBinding<>(target, finder, source);
  }
}
