/*
 * Binds views into a GiftLastHolder by returning a new GiftLastHolder_ViewBinding for the target
 * and source, which serves as its Unbinder.
 */
package com.raldanor.mvp.module.gift.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GiftLastHolder_ViewBinder implements ViewBinder<GiftLastHolder> {
  @Override public Unbinder bind(Finder finder, GiftLastHolder target, Object source) {
    return new GiftLastHolder_ViewBinding<>(target, finder, source);
  }
}
