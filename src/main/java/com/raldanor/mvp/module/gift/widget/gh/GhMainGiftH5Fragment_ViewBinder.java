/*
 * Hands a GhMainGiftH5Fragment to a new GhMainGiftH5Fragment_ViewBinding, which is returned as the
 * Unbinder for its views.
 */
package com.raldanor.mvp.module.gift.widget.gh;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GhMainGiftH5Fragment_ViewBinder implements ViewBinder<GhMainGiftH5Fragment> {
  @Override
  public Unbinder bind(Finder finder, GhMainGiftH5Fragment target, Object source) {
    return new GhMainGiftH5Fragment_ViewBinding<>(target, finder, source);
  }
}
