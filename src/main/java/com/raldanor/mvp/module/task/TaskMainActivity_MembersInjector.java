/*
 * Fills the injectable fields of a TaskMainActivity from three Dagger providers: the presenter
 * goes through the base activity's injector, then the day-list adapter and view pager adapter are
 * set directly. Callers obtain an instance via create with all three providers and call
 * injectMembers per activity; the static per-field methods set one field from a given provider
 * without an injector instance.
 */
package com.raldanor.mvp.module.task;

import com.raldanor.mvp.adapter.ViewPagerAdapter;
import com.raldanor.mvp.module.base.BaseActivity_MembersInjector;
import com.raldanor.mvp.module.task.adapter.DayListAdapter;
import com.raldanor.mvp.module.task.presenter.TaskMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskMainActivity_MembersInjector implements MembersInjector<TaskMainActivity> {
  private final Provider<TaskMainPresenter> mPresenterProvider;

  private final Provider<DayListAdapter> mDayListAdapterProvider;

  private final Provider<ViewPagerAdapter> viewPagerAdapterProvider;

  public TaskMainActivity_MembersInjector(
      Provider<TaskMainPresenter> mPresenterProvider,
      Provider<DayListAdapter> mDayListAdapterProvider,
      Provider<ViewPagerAdapter> viewPagerAdapterProvider) {
    // The asserts only run when assertions are enabled, so otherwise a null provider is stored and
    // fails later at its get call.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mDayListAdapterProvider != null;
    this.mDayListAdapterProvider = mDayListAdapterProvider;
    assert viewPagerAdapterProvider != null;
    this.viewPagerAdapterProvider = viewPagerAdapterProvider;
  }

  public static MembersInjector<TaskMainActivity> create(
      Provider<TaskMainPresenter> mPresenterProvider,
      Provider<DayListAdapter> mDayListAdapterProvider,
      Provider<ViewPagerAdapter> viewPagerAdapterProvider) {
    return new TaskMainActivity_MembersInjector(
        mPresenterProvider, mDayListAdapterProvider, viewPagerAdapterProvider);
  }

  @Override
  public void injectMembers(TaskMainActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field is declared on the base activity, so its own injector writes it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mDayListAdapter = mDayListAdapterProvider.get();
    instance.viewPagerAdapter = viewPagerAdapterProvider.get();
  }

  public static void injectMDayListAdapter(
      TaskMainActivity instance, Provider<DayListAdapter> mDayListAdapterProvider) {
    instance.mDayListAdapter = mDayListAdapterProvider.get();
  }

  public static void injectViewPagerAdapter(
      TaskMainActivity instance, Provider<ViewPagerAdapter> viewPagerAdapterProvider) {
    instance.viewPagerAdapter = viewPagerAdapterProvider.get();
  }
}
