/*
 * Serves as ButterKnife's binder for BaseActivity. Each bind call creates a
 * BaseActivity_ViewBinding, which assigns the activity's view fields, and returns it as the
 * Unbinder that clears them.
 */
package com.raldanor.mvp.module.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseActivity_ViewBinder implements ViewBinder<BaseActivity> {
    @Override
    public Unbinder bind(Finder finder, BaseActivity target, Object source) {
        return new BaseActivity_ViewBinding<>(target, finder, source);
    }
}
