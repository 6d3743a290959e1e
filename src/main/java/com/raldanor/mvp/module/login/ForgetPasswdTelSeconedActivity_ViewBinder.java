/*
 * Gives ButterKnife the binding for ForgetPasswdTelSeconedActivity; the returned object is the
 * Unbinder the caller later uses to release the views.
 */
package com.raldanor.mvp.module.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPasswdTelSeconedActivity_ViewBinder implements ViewBinder<ForgetPasswdTelSeconedActivity> {
  @Override
  public Unbinder bind(Finder finder, ForgetPasswdTelSeconedActivity target, Object source) {
    return new ForgetPasswdTelSeconedActivity_ViewBinding<>(target, finder, source);
  }
}
