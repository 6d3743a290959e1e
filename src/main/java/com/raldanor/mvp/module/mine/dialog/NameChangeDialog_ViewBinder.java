/*
 * Supplies NameChangeDialog's view binding: bind builds one for the given target and source, and
 * the returned Unbinder undoes it later.
 */
package com.raldanor.mvp.module.mine.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NameChangeDialog_ViewBinder implements ViewBinder<NameChangeDialog> {
  @Override public Unbinder bind(Finder finder, NameChangeDialog target, Object source) {
    return new NameChangeDialog_ViewBinding<>(target, finder, source);
  }
}
