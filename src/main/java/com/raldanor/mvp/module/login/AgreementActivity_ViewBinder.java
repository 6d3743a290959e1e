/*
 * Hands the target, finder and source to a new AgreementActivity_ViewBinding, which does all view
 * lookup and listener wiring for AgreementActivity.
 */
package com.raldanor.mvp.module.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgreementActivity_ViewBinder implements ViewBinder<AgreementActivity> {
    @Override
    public Unbinder bind(Finder finder, AgreementActivity target, Object source) {
        return new AgreementActivity_ViewBinding<>(target, finder, source);
    }
}
