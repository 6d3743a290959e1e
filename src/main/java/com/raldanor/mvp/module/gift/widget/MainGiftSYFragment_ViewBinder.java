/*
 * Builds the view binding for a MainGiftSYFragment from a finder and source, and returns it as the
 * Unbinder that later releases those views.
 */
package com.raldanor.mvp.module.gift.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainGiftSYFragment_ViewBinder implements ViewBinder<MainGiftSYFragment> {
  @Override
  public Unbinder bind(Finder finder, MainGiftSYFragment target, Object source) {
    return new MainGiftSYFragment_ViewBinding<>(target, finder, source);
  }
}
