package com.raldanor.mvp.module.home.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife's ViewBinder for NewGameViewHolder: bind passes target, finder and source to
 * NewGameViewHolder_ViewBinding and returns that as the Unbinder.
 */
public final class NewGameViewHolder_ViewBinder implements ViewBinder<NewGameViewHolder> {
  @Override public Unbinder bind(Finder finder, NewGameViewHolder target, Object source) {
    return new NewGameViewHolder_ViewBinding<>(target, finder, source);
  }
}
