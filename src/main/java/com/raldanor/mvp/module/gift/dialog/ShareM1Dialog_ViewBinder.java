/*
 * Lets ButterKnife bind a ShareM1Dialog by creating a ShareM1Dialog_ViewBinding for the given
 * source.
 */
package com.raldanor.mvp.module.gift.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareM1Dialog_ViewBinder implements ViewBinder<ShareM1Dialog> {
  @Override public Unbinder bind(Finder finder, ShareM1Dialog target, Object source) {
    return new ShareM1Dialog_ViewBinding<>(target, finder, source);
  }
}
