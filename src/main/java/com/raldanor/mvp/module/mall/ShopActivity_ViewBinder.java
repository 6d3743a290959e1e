/*
 * The entry point ButterKnife uses to bind a ShopActivity, delegating all lookups to a new
 * ShopActivity_ViewBinding that is returned as the Unbinder.
 */
package com.raldanor.mvp.module.mall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopActivity_ViewBinder implements ViewBinder<ShopActivity> {
  @Override
  public Unbinder bind(Finder finder, ShopActivity target, Object source) {
    return new ShopActivity_ViewBinding<>(target, finder, source);
  }
}
