/*
 * Creates the view binding for NickNameSetActivity and returns it as the Unbinder that later
 * releases the bound views.
 */
package com.raldanor.mvp.module.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NickNameSetActivity_ViewBinder implements ViewBinder<NickNameSetActivity> {
  @Override public Unbinder bind(Finder finder, NickNameSetActivity target, Object source) {
    return new NickNameSetActivity_ViewBinding<>(target, finder, source);
  }
}
