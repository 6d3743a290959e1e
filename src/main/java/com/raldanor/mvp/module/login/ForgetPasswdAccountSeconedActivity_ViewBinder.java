/*
 * Serves as ButterKnife's Finder-based binding entry for ForgetPasswdAccountSeconedActivity: each
 * bind call builds a fresh ViewBinding, which does every lookup and listener hookup, and returns
 * it as the Unbinder.
 */
package com.raldanor.mvp.module.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public final class ForgetPasswdAccountSeconedActivity_ViewBinder
    implements ViewBinder<ForgetPasswdAccountSeconedActivity> {

  @Override
  public Unbinder bind(final Finder finder, final ForgetPasswdAccountSeconedActivity target, Object source) {
    return new ForgetPasswdAccountSeconedActivity_ViewBinding<>(target, finder, source);
  }
}
