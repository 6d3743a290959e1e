/*
 * Gives ButterKnife the binder for TagGameListActivity: each bind call wraps the target, finder
 * and source in a new TagGameListActivity_ViewBinding, which is returned as the Unbinder.
 */
package com.raldanor.mvp.module.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TagGameListActivity_ViewBinder implements ViewBinder<TagGameListActivity> {
  @Override public Unbinder bind(Finder finder, TagGameListActivity target, Object source) {
    return new TagGameListActivity_ViewBinding<>(target, finder, source);
  }
}
