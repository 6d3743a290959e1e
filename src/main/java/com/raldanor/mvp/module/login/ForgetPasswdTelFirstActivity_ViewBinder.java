/*
 * Serves as ButterKnife's Finder-based binding entry for ForgetPasswdTelFirstActivity: every bind
 * call returns a new ViewBinding, whose constructor performs the lookups and listener hookup.
 */
package com.raldanor.mvp.module.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public final class ForgetPasswdTelFirstActivity_ViewBinder
    implements ViewBinder<ForgetPasswdTelFirstActivity> {

  @Override
  public Unbinder bind(final Finder finder, final ForgetPasswdTelFirstActivity target, Object source) {
    return new ForgetPasswdTelFirstActivity_ViewBinding<>(target, finder, source);
  }
}
