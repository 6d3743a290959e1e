/*
 * Lets view binding attach to an IntegralListActivity by returning a new
 * IntegralListActivity_ViewBinding, which also serves as the Unbinder for later release.
 */
package com.raldanor.mvp.module.task;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IntegralListActivity_ViewBinder implements ViewBinder<IntegralListActivity> {
  @Override
  public Unbinder bind(Finder finder, IntegralListActivity target, Object source) {
    return new IntegralListActivity_ViewBinding<>(target, finder, source);
  }
}
