/*
 * Lets ButterKnife bind a GHMyAddressListActivity by building its ViewBinding, which is returned
 * as the Unbinder.
 */
package com.raldanor.mvp.module.mine.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GHMyAddressListActivity_ViewBinder implements ViewBinder<GHMyAddressListActivity> {
  @Override
  public Unbinder bind(Finder finder, GHMyAddressListActivity target, Object source) {
    return new GHMyAddressListActivity_ViewBinding<>(target, finder, source);
  }
}
