/*
 * Fills BaiBaoxActivity's injected fields from two providers: the presenter goes through the base
 * activity's injector and the pager adapter is set directly. The providers are kept and queried on
 * each injectMembers call, so every injection asks them again, and whether that yields a new
 * object depends on each provider.
 */
package com.raldanor.mvp.module.mine.widget;

import com.raldanor.mvp.adapter.ViewPagerAdapter;
import com.raldanor.mvp.module.base.BaseActivity_MembersInjector;
import com.raldanor.mvp.module.mine.presenter.BaiBaoxPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaiBaoxActivity_MembersInjector implements MembersInjector<BaiBaoxActivity> {
  /**
   * Supplies the presenter that the base activity's injector writes into the inherited presenter
   * field.
   */
  private final Provider<BaiBaoxPresenter> mPresenterProvider;

  private final Provider<ViewPagerAdapter> mPagerAdapterProvider;

  public BaiBaoxActivity_MembersInjector(
      Provider<BaiBaoxPresenter> mPresenterProvider,
      Provider<ViewPagerAdapter> mPagerAdapterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider shows up later
    // as a NullPointerException inside injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mPagerAdapterProvider != null;
    this.mPagerAdapterProvider = mPagerAdapterProvider;
  }

  /**
   * Static factory that does the same as the constructor, including its provider checks.
   */
  public static MembersInjector<BaiBaoxActivity> create(
      Provider<BaiBaoxPresenter> mPresenterProvider,
      Provider<ViewPagerAdapter> mPagerAdapterProvider) {
    return new BaiBaoxActivity_MembersInjector(mPresenterProvider, mPagerAdapterProvider);
  }

  @Override
  public void injectMembers(BaiBaoxActivity instance) {
    // Rejects a null target up front, so the failure names its cause instead of occurring during a
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is injected before the adapter; both come from their providers at the moment
    // of this call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mPagerAdapter = mPagerAdapterProvider.get();
  }

  /**
   * Sets only the adapter field, independently of the presenter.
   */
  public static void injectMPagerAdapter(
      BaiBaoxActivity instance, Provider<ViewPagerAdapter> mPagerAdapterProvider) {
    instance.mPagerAdapter = mPagerAdapterProvider.get();
  }
}
