/*
 * Supplies the Dagger members injector for GhMainGiftSYFragment. It keeps a presenter provider and
 * hands each non-null fragment, together with that provider, to the base fragment's presenter
 * injection.
 */
package com.raldanor.mvp.module.gift.widget.gh;

import com.raldanor.mvp.module.base.BaseFragment_MembersInjector;
import com.raldanor.mvp.module.gift.presenter.GhMainGiftSYPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GhMainGiftSYFragment_MembersInjector implements MembersInjector<GhMainGiftSYFragment> {
  private final Provider<GhMainGiftSYPresenter> mPresenterProvider;

  public GhMainGiftSYFragment_MembersInjector(Provider<GhMainGiftSYPresenter> mPresenterProvider) {
    // The assert is checked only when JVM assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GhMainGiftSYFragment> create(
      Provider<GhMainGiftSYPresenter> mPresenterProvider) {
    return new GhMainGiftSYFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GhMainGiftSYFragment instance) {
    // A null fragment fails fast with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // The provider itself is passed on, not a presenter obtained here.
      BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
  }
}
