/*
 * Creates the BaibaoxGiftFragment binding; the returned Unbinder is what later clears the list
 * field.
 */
package com.raldanor.mvp.module.mine.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaibaoxGiftFragment_ViewBinder implements ViewBinder<BaibaoxGiftFragment> {
  @Override
  public Unbinder bind(Finder finder, BaibaoxGiftFragment target, Object source) {
    return new BaibaoxGiftFragment_ViewBinding<>(target, finder, source);
  }
}
