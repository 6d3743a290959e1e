package com.raldanor.mvp.module.mine.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GHMineMainFragment_ViewBinder implements ViewBinder<GHMineMainFragment> {
  @Override
  public Unbinder bind(Finder finder, GHMineMainFragment target, Object source) {
    return new GHMineMainFragment_ViewBinding<>(target, finder, source);
  }
}
