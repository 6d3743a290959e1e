/*
 * Lets Butter Knife bind an OpenServiceChildSyFragment by building its view binding from the
 * finder, target and source.
 */
package com.raldanor.mvp.module.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OpenServiceChildSyFragment_ViewBinder implements ViewBinder<OpenServiceChildSyFragment> {
  @Override
  public Unbinder bind(Finder finder, OpenServiceChildSyFragment target, Object source) {
    return new OpenServiceChildSyFragment_ViewBinding<>(target, finder, source);
  }
}
