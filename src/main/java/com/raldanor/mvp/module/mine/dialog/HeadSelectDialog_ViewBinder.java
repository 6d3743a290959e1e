/*
 * Supplies HeadSelectDialog's view binding: bind builds one for the given target and source, and
 * the returned Unbinder undoes it later.
 */
package com.raldanor.mvp.module.mine.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HeadSelectDialog_ViewBinder implements ViewBinder<HeadSelectDialog> {
  @Override public Unbinder bind(Finder finder, HeadSelectDialog target, Object source) {
    return new HeadSelectDialog_ViewBinding<>(target, finder, source);
  }
}
