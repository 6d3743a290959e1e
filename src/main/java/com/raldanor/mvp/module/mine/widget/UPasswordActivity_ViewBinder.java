/*
 * Lets ButterKnife bind UPasswordActivity views; each bind call returns a fresh
 * UPasswordActivity_ViewBinding, whose unbind clears them again.
 */
package com.raldanor.mvp.module.mine.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UPasswordActivity_ViewBinder implements ViewBinder<UPasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, UPasswordActivity target, Object source) {
    return new UPasswordActivity_ViewBinding<>(target, finder, source);
  }
}
