/*
 * Creates a TopicInfoViewHolder_ViewBinding for the given holder and returns it as the Unbinder
 * the caller later uses to release the bound views.
 */
package com.raldanor.mvp.module.home.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopicInfoViewHolder_ViewBinder implements ViewBinder<TopicInfoViewHolder> {
  @Override public Unbinder bind(Finder finder, TopicInfoViewHolder target, Object source) {
    return new TopicInfoViewHolder_ViewBinding<>(target, finder, source);
  }
}
