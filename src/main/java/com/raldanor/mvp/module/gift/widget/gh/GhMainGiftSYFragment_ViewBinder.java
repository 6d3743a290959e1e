/*
 * Hands ButterKnife a GhMainGiftSYFragment_ViewBinding, which binds the fragment's views from the
 * given source.
 */
package com.raldanor.mvp.module.gift.widget.gh;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GhMainGiftSYFragment_ViewBinder implements ViewBinder<GhMainGiftSYFragment> {
  @Override
  public Unbinder bind(Finder finder, GhMainGiftSYFragment target, Object source) {
    return new GhMainGiftSYFragment_ViewBinding<>(target, finder, source);
  }
}
