/*
 * Gives ButterKnife a factory for GiftListOfGameActivity: each bind call builds a new
 * GiftListOfGameActivity_ViewBinding and returns it as the Unbinder that releases those views.
 */
package com.raldanor.mvp.module.gift.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GiftListOfGameActivity_ViewBinder implements ViewBinder<GiftListOfGameActivity> {
  @Override
  public Unbinder bind(Finder finder, GiftListOfGameActivity target, Object source) {
    return new GiftListOfGameActivity_ViewBinding<>(target, finder, source);
  }
}
