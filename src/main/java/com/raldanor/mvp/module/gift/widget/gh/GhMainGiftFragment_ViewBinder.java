/*
 * Hands a GhMainGiftFragment to a new GhMainGiftFragment_ViewBinding, which is returned as the
 * Unbinder for its views.
 */
package com.raldanor.mvp.module.gift.widget.gh;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GhMainGiftFragment_ViewBinder implements ViewBinder<GhMainGiftFragment> {
  @Override
  public Unbinder bind(Finder finder, GhMainGiftFragment target, Object source) {
    return new GhMainGiftFragment_ViewBinding<>(target, finder, source);
  }
}
