/*
 * Fills BaibaoxGiftFragment's injected fields from two providers: the presenter goes through the
 * base fragment's injector and the list adapter is set directly. The providers are kept and
 * queried on every injectMembers call, so each injection asks them again, and whether that yields
 * a new object depends on each provider.
 */
package com.raldanor.mvp.module.mine.widget;

import com.raldanor.mvp.module.mine.adapter.BaibaoxGiftAdapter;
import com.raldanor.mvp.module.base.BaseFragment_MembersInjector;
import com.raldanor.mvp.module.mine.presenter.BaiBaoxGiftPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaibaoxGiftFragment_MembersInjector implements MembersInjector<BaibaoxGiftFragment> {
  /**
   * Supplies the presenter that the base fragment's injector writes into the inherited presenter
   * field.
   */
  private final Provider<BaiBaoxGiftPresenter> mPresenterProvider;

  private final Provider<BaibaoxGiftAdapter> mAdapterProvider;

  public BaibaoxGiftFragment_MembersInjector(
      Provider<BaiBaoxGiftPresenter> mPresenterProvider,
      Provider<BaibaoxGiftAdapter> mAdapterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider shows up later
    // as a NullPointerException inside injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Static factory that does the same as the constructor, including its provider checks.
   */
  public static MembersInjector<BaibaoxGiftFragment> create(
      Provider<BaiBaoxGiftPresenter> mPresenterProvider,
      Provider<BaibaoxGiftAdapter> mAdapterProvider) {
    return new BaibaoxGiftFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(BaibaoxGiftFragment instance) {
    // Rejects a null target up front, so the failure names its cause instead of occurring during a
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mAdapter = mAdapterProvider.get();
  }

  /**
   * Sets only the adapter field, independently of the presenter.
   */
  public static void injectMAdapter(
      BaibaoxGiftFragment instance, Provider<BaibaoxGiftAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }
}
