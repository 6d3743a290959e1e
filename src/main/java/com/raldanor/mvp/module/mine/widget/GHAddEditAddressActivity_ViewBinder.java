/*
 * Lets Butter Knife bind a GHAddEditAddressActivity by creating its view binding, which is
 * returned as the Unbinder the caller keeps for unbinding.
 */
package com.raldanor.mvp.module.mine.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GHAddEditAddressActivity_ViewBinder
    implements ViewBinder<GHAddEditAddressActivity> {
  @Override
  public Unbinder bind(Finder finder, GHAddEditAddressActivity target, Object source) {
    return new GHAddEditAddressActivity_ViewBinding<>(target, finder, source);
  }
}
