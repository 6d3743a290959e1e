/*
 * Fills BaseActivity.mPresenter from a presenter Provider. injectMembers rejects a null activity
 * and then assigns the field. The static injectMPresenter performs the same assignment without the
 * null check, for callers that already hold the provider.
 */
package com.raldanor.mvp.module.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<T extends IBasePresenter>
    implements MembersInjector<BaseActivity<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseActivity_MembersInjector(Provider<T> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends IBasePresenter> MembersInjector<BaseActivity<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseActivity_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether activities share a presenter depends on the
    // scope of the provider that was passed in.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <T extends IBasePresenter> void injectMPresenter(
      BaseActivity<T> instance, Provider<T> mPresenterProvider) {
    // There is no null check on instance here; a null activity fails on the field write with a
    // NullPointerException.
    instance.mPresenter = mPresenterProvider.get();
  }
}
