/*
 * Implements Dagger's members-injection contract for UserEditActivity by keeping a presenter
 * provider and passing each activity instance, with that provider, to the base activity injector's
 * presenter step.
 */
package com.raldanor.mvp.module.mine.widget;

import com.raldanor.mvp.module.base.BaseActivity_MembersInjector;
import com.raldanor.mvp.module.mine.presenter.UserEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserEditActivity_MembersInjector
    implements MembersInjector<UserEditActivity> {
  private final Provider<UserEditPresenter> mPresenterProvider;

  public UserEditActivity_MembersInjector(Provider<UserEditPresenter> mPresenterProvider) {
    // This check runs only when JVM assertions are enabled; without them a null provider is stored
    // as is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserEditActivity> create(
      Provider<UserEditPresenter> mPresenterProvider) {
    return new UserEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserEditActivity instance) {
    // A null instance is rejected here before anything is delegated.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself, not a presenter taken from it, is handed over.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
