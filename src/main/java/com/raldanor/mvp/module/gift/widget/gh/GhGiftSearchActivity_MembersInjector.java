/*
 * Dagger member injector for the search activity. create() wraps a presenter provider.
 * injectMembers() passes the activity and that provider to the base activity injector's presenter
 * method, which is the only member this injector handles.
 */
package com.raldanor.mvp.module.gift.widget.gh;

import com.raldanor.mvp.module.base.BaseActivity_MembersInjector;
import com.raldanor.mvp.module.gift.presenter.GhGiftSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GhGiftSearchActivity_MembersInjector
    implements MembersInjector<GhGiftSearchActivity> {
  private final Provider<GhGiftSearchPresenter> mPresenterProvider;

  public GhGiftSearchActivity_MembersInjector(Provider<GhGiftSearchPresenter> mPresenterProvider) {
    // The assert is checked only when assertions are enabled at runtime.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GhGiftSearchActivity> create(
      Provider<GhGiftSearchPresenter> mPresenterProvider) {
    return new GhGiftSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GhGiftSearchActivity instance) {
    // A null activity fails here with an explicit message, before reaching the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
