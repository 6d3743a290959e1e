/*
 * Supplies AlertDialog's view binding: bind builds one for the given target and source, and the
 * returned Unbinder undoes it later.
 */
package com.raldanor.mvp.module.mine.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlertDialog_ViewBinder implements ViewBinder<AlertDialog> {
  @Override public Unbinder bind(Finder finder, AlertDialog target, Object source) {
    return new AlertDialog_ViewBinding<>(target, finder, source);
  }
}
