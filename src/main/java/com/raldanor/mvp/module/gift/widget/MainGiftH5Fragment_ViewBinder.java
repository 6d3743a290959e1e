/*
 * Builds the view binding that looks up this fragment's views in a source and returns it as the
 * Unbinder that later releases them.
 */
package com.raldanor.mvp.module.gift.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainGiftH5Fragment_ViewBinder implements ViewBinder<MainGiftH5Fragment> {
  @Override
  public Unbinder bind(Finder finder, MainGiftH5Fragment target, Object source) {
    return new MainGiftH5Fragment_ViewBinding<>(target, finder, source);
  }
}
