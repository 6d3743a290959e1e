/*
 * ButterKnife entry point for UserEditActivity: bind returns a UserEditActivity_ViewBinding that
 * fills the activity's view fields from source.
 */
package com.raldanor.mvp.module.mine.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserEditActivity_ViewBinder implements ViewBinder<UserEditActivity> {
  @Override public Unbinder bind(Finder finder, UserEditActivity target, Object source) {
    return new UserEditActivity_ViewBinding<>(target, finder, source);
  }
}
