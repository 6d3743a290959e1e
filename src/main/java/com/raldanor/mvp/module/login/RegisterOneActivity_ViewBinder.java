package com.raldanor.mvp.module.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Factory class for {@link RegisterOneActivity_ViewBinding}.
 */
public final class RegisterOneActivity_ViewBinder implements ViewBinder<RegisterOneActivity> {

    /**
     * Binds the views of a target.
     *
     * @param finder The finder interface to facilitate view lookup
     * @param target The object to bind views to
     * @param source The view source
     * @return A new Unbinder instance
     */
    @Override
    public Unbinder bind(Finder finder, RegisterOneActivity target, Object source) {
        return new RegisterOneActivity_ViewBinding<>(target, finder, source);
    }
}
