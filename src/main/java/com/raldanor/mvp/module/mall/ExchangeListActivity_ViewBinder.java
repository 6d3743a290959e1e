/*
 * Butter Knife binder whose bind creates an ExchangeListActivity_ViewBinding, which does the work,
 * and returns it as the Unbinder.
 */
package com.raldanor.mvp.module.mall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExchangeListActivity_ViewBinder implements ViewBinder<ExchangeListActivity> {
  @Override
  public Unbinder bind(Finder finder, ExchangeListActivity target, Object source) {
    return new ExchangeListActivity_ViewBinding<>(target, finder, source);
  }
}
