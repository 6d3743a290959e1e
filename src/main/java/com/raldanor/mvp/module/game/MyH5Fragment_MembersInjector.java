/*
 * Supplies a MyH5Fragment with its presenter and its MyH5Adapter from two Dagger providers. Both
 * providers are held from construction, and each injectMembers call fetches fresh values from
 * them. The presenter is set through the shared base-fragment injector before the adapter field,
 * so base members are filled before subclass members.
 */
package com.raldanor.mvp.module.game;

import com.raldanor.mvp.module.base.BaseFragment_MembersInjector;
import com.raldanor.mvp.module.game.adapter.MyH5Adapter;
import com.raldanor.mvp.module.game.presenter.MyH5Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyH5Fragment_MembersInjector implements MembersInjector<MyH5Fragment> {
  private final Provider<MyH5Presenter> mPresenterProvider;

  private final Provider<MyH5Adapter> myH5AdapterProvider;

  public MyH5Fragment_MembersInjector(Provider<MyH5Presenter> mPresenterProvider, Provider<MyH5Adapter> myH5AdapterProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later at get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert myH5AdapterProvider != null;
    this.myH5AdapterProvider = myH5AdapterProvider;
  }

  public static MembersInjector<MyH5Fragment> create(Provider<MyH5Presenter> mPresenterProvider, Provider<MyH5Adapter> myH5AdapterProvider) {
      return new MyH5Fragment_MembersInjector(mPresenterProvider, myH5AdapterProvider);
  }

  @Override
  public void injectMembers(MyH5Fragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.myH5Adapter = myH5AdapterProvider.get();
  }

  /**
   * Sets only the adapter, with no null check and without touching the presenter.
   */
  public static void injectMyH5Adapter(MyH5Fragment instance, Provider<MyH5Adapter> myH5AdapterProvider) {
    instance.myH5Adapter = myH5AdapterProvider.get();
  }
}
