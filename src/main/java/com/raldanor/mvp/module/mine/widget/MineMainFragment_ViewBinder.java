/*
 * Builds a MineMainFragment_ViewBinding for each bind call; the returned object is the Unbinder
 * that later releases those views.
 */
package com.raldanor.mvp.module.mine.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineMainFragment_ViewBinder implements ViewBinder<MineMainFragment> {
  @Override
  public Unbinder bind(Finder finder, MineMainFragment target, Object source) {
    return new MineMainFragment_ViewBinding<>(target, finder, source);
  }
}
