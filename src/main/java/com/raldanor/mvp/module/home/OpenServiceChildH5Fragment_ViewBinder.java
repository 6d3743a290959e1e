/*
 * Lets Butter Knife bind an OpenServiceChildH5Fragment by building its view binding, which is
 * returned as the Unbinder.
 */
package com.raldanor.mvp.module.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OpenServiceChildH5Fragment_ViewBinder implements ViewBinder<OpenServiceChildH5Fragment> {
  @Override
  public Unbinder bind(Finder finder, OpenServiceChildH5Fragment target, Object source) {
    return new OpenServiceChildH5Fragment_ViewBinding<>(target, finder, source);
  }
}
