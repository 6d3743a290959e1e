/*
 * Lets ButterKnife bind a RankHeadView by building a RankHeadView_ViewBinding from target, finder
 * and source, and returning it as the Unbinder.
 */
package com.raldanor.mvp.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RankHeadView_ViewBinder implements ViewBinder<RankHeadView> {
  @Override public Unbinder bind(Finder finder, RankHeadView target, Object source) {
    return new RankHeadView_ViewBinding<>(target, finder, source);
  }
}
