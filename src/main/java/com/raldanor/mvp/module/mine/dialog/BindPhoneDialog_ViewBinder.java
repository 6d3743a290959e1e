/*
 * Supplies BindPhoneDialog's view binding: bind builds one for the given target and source, and
 * the returned Unbinder undoes it later.
 */
package com.raldanor.mvp.module.mine.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindPhoneDialog_ViewBinder implements ViewBinder<BindPhoneDialog> {
  @Override public Unbinder bind(Finder finder, BindPhoneDialog target, Object source) {
    return new BindPhoneDialog_ViewBinding<>(target, finder, source);
  }
}
