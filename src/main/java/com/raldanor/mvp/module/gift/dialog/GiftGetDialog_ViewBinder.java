/*
 * Lets ButterKnife bind a GiftGetDialog by creating a GiftGetDialog_ViewBinding for the given
 * source.
 */
package com.raldanor.mvp.module.gift.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GiftGetDialog_ViewBinder implements ViewBinder<GiftGetDialog> {
  @Override public Unbinder bind(Finder finder, GiftGetDialog target, Object source) {
    return new GiftGetDialog_ViewBinding<>(target, finder, source);
  }
}
