/*
 * Creates the binding for a SelectDataDialog, returned as the Unbinder that later releases its
 * confirm and cancel buttons.
 */
package com.raldanor.mvp.module.mine.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectDataDialog_ViewBinder implements ViewBinder<SelectDataDialog> {
  @Override
  public Unbinder bind(final Finder finder, final SelectDataDialog target, Object source) {
    return new SelectDataDialog_ViewBinding<>(target, finder, source);
  }
}
