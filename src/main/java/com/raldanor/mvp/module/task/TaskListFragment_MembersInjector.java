/*
 * Fills a TaskListFragment's presenter and task-list adapter from Providers held since
 * construction. injectMembers sets the presenter through the base fragment's injector, then the
 * adapter; the static injectMTaskListAdapter sets only the adapter, for callers that handle the
 * base fields themselves.
 */
package com.raldanor.mvp.module.task;

import com.raldanor.mvp.module.base.BaseFragment_MembersInjector;
import com.raldanor.mvp.module.task.adapter.TaskListAdapter;
import com.raldanor.mvp.module.task.presenter.TaskListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskListFragment_MembersInjector implements MembersInjector<TaskListFragment> {
  private final Provider<TaskListPresenter> mPresenterProvider;

  private final Provider<TaskListAdapter> mTaskListAdapterProvider;

  public TaskListFragment_MembersInjector(
      Provider<TaskListPresenter> mPresenterProvider,
      Provider<TaskListAdapter> mTaskListAdapterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null Provider fails later on
    // get() in injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mTaskListAdapterProvider != null;
    this.mTaskListAdapterProvider = mTaskListAdapterProvider;
  }

  public static MembersInjector<TaskListFragment> create(
      Provider<TaskListPresenter> mPresenterProvider,
      Provider<TaskListAdapter> mTaskListAdapterProvider) {
    return new TaskListFragment_MembersInjector(mPresenterProvider, mTaskListAdapterProvider);
  }

  @Override
  public void injectMembers(TaskListFragment instance) {
    // Rejects a null fragment up front instead of failing part-way through the field assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mTaskListAdapter = mTaskListAdapterProvider.get();
  }

  public static void injectMTaskListAdapter(
      TaskListFragment instance, Provider<TaskListAdapter> mTaskListAdapterProvider) {
    instance.mTaskListAdapter = mTaskListAdapterProvider.get();
  }
}
