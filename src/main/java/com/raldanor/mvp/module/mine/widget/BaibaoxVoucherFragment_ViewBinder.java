/*
 * Lets Butter Knife bind a BaibaoxVoucherFragment by creating its view binding, which is returned
 * as the Unbinder the caller keeps for unbinding.
 */
package com.raldanor.mvp.module.mine.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaibaoxVoucherFragment_ViewBinder
    implements ViewBinder<BaibaoxVoucherFragment> {
  @Override
  public Unbinder bind(Finder finder, BaibaoxVoucherFragment target, Object source) {
    return new BaibaoxVoucherFragment_ViewBinding<>(target, finder, source);
  }
}
