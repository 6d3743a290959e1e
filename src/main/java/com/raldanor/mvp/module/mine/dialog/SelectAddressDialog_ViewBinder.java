/*
 * Creates the binding for a SelectAddressDialog; the Unbinder it returns later releases the views
 * that the binding sets on the dialog.
 */
package com.raldanor.mvp.module.mine.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectAddressDialog_ViewBinder implements ViewBinder<SelectAddressDialog> {
  @Override
  public Unbinder bind(final Finder finder, final SelectAddressDialog target, Object source) {
    return new SelectAddressDialog_ViewBinding<>(target, finder, source);
  }
}
