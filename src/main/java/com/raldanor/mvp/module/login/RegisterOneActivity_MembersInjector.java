/*
 * Gives a RegisterOneActivity its presenter by passing the stored provider to the base activity
 * injector's static helper.
 */
package com.raldanor.mvp.module.login;

import com.raldanor.mvp.module.base.BaseActivity_MembersInjector;
import com.raldanor.mvp.module.login.presenter.RegisterOnePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterOneActivity_MembersInjector implements MembersInjector<RegisterOneActivity> {
    private final Provider<RegisterOnePresenter> mPresenterProvider;

    public RegisterOneActivity_MembersInjector(Provider<RegisterOnePresenter> mPresenterProvider) {
        // Java assertions are off unless enabled with -ea, so in that case a null provider is
        // accepted here.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<RegisterOneActivity> create(
            Provider<RegisterOnePresenter> mPresenterProvider) {
        return new RegisterOneActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(RegisterOneActivity instance) {
        // This explicit check gives a null activity a clear message instead of letting it fail
        // inside the base helper.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
