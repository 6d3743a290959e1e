package com.raldanor.mvp.module.mine.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the BaiBaoxActivity binding; the returned Unbinder later clears the two radio-button
 * fields.
 */
public final class BaiBaoxActivity_ViewBinder implements ViewBinder<BaiBaoxActivity> {
  @Override
  public Unbinder bind(Finder finder, BaiBaoxActivity target, Object source) {
    return new BaiBaoxActivity_ViewBinding<>(target, finder, source);
  }
}
