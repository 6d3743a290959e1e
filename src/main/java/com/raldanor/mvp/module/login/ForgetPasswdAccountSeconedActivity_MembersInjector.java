/*
 * Supplies the presenter to a ForgetPasswdAccountSeconedActivity under Dagger's MembersInjector
 * contract. The provider given at construction, or through the static create factory, is kept, and
 * each injectMembers call passes it with the activity to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.raldanor.mvp.module.login;

import com.raldanor.mvp.module.base.BaseActivity_MembersInjector;
import com.raldanor.mvp.module.login.presenter.ForgetPasswdAccountSeconedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswdAccountSeconedActivity_MembersInjector implements MembersInjector<ForgetPasswdAccountSeconedActivity> {
    private final Provider<ForgetPasswdAccountSeconedPresenter> mPresenterProvider;

    public ForgetPasswdAccountSeconedActivity_MembersInjector(
            Provider<ForgetPasswdAccountSeconedPresenter> mPresenterProvider) {
        // Java asserts run only when assertions are enabled, so otherwise a null provider is
        // stored without complaint.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ForgetPasswdAccountSeconedActivity> create(
            Provider<ForgetPasswdAccountSeconedPresenter> mPresenterProvider) {
        return new ForgetPasswdAccountSeconedActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(final ForgetPasswdAccountSeconedActivity instance) {
        // A null activity is rejected here with a NullPointerException before the provider is
        // touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
