/*
 * Supplies the presenter to a ForgetPasswdTelFirstActivity under Dagger's MembersInjector
 * contract. The provider is held from construction, or from the static create factory, and each
 * injectMembers call hands it with the activity to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.raldanor.mvp.module.login;

import com.raldanor.mvp.module.base.BaseActivity_MembersInjector;
import com.raldanor.mvp.module.login.presenter.ForgetPasswdTelFirstPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswdTelFirstActivity_MembersInjector implements MembersInjector<ForgetPasswdTelFirstActivity> {
    private final Provider<ForgetPasswdTelFirstPresenter> mPresenterProvider;

    public ForgetPasswdTelFirstActivity_MembersInjector(
            Provider<ForgetPasswdTelFirstPresenter> mPresenterProvider) {
        // This check runs only when assertions are enabled; otherwise a null provider is stored as
        // given.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ForgetPasswdTelFirstActivity> create(
            Provider<ForgetPasswdTelFirstPresenter> mPresenterProvider) {
        return new ForgetPasswdTelFirstActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(final ForgetPasswdTelFirstActivity instance) {
        // A null activity fails fast with a NullPointerException instead of reaching the base
        // injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
