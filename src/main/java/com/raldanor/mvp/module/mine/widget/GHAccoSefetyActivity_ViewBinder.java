/*
 * Lets Butter Knife bind a GHAccoSefetyActivity by creating its view binding, which is returned as
 * the Unbinder the caller keeps for unbinding.
 */
package com.raldanor.mvp.module.mine.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GHAccoSefetyActivity_ViewBinder
    implements ViewBinder<GHAccoSefetyActivity> {
  @Override
  public Unbinder bind(Finder finder, GHAccoSefetyActivity target, Object source) {
    return new GHAccoSefetyActivity_ViewBinding<>(target, finder, source);
  }
}
