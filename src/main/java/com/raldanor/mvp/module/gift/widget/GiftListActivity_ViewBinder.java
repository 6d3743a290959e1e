/*
 * Gives ButterKnife a factory for GiftListActivity: bind builds the activity's view binding from
 * the finder and source, and returns it as the Unbinder that releases it later.
 */
package com.raldanor.mvp.module.gift.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GiftListActivity_ViewBinder implements ViewBinder<GiftListActivity> {
  @Override
  public Unbinder bind(Finder finder, GiftListActivity target, Object source) {
    return new GiftListActivity_ViewBinding<>(target, finder, source);
  }
}
