/*
 * Entry point ButterKnife uses for ForgetPasswdAccountFirstActivity. bind only creates a
 * ForgetPasswdAccountFirstActivity_ViewBinding, whose constructor does the lookups and wiring and
 * whose unbind undoes them.
 */
package com.raldanor.mvp.module.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPasswdAccountFirstActivity_ViewBinder implements ViewBinder<ForgetPasswdAccountFirstActivity> {
    @Override
    public Unbinder bind(Finder finder, ForgetPasswdAccountFirstActivity target, Object source) {
        return new ForgetPasswdAccountFirstActivity_ViewBinding<>(target, finder, source);
    }
}
