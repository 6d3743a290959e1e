/*
 * Attaches view binding to a TaskListFragment by returning a new TaskListFragment_ViewBinding,
 * which the caller keeps as its Unbinder.
 */
package com.raldanor.mvp.module.task;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TaskListFragment_ViewBinder implements ViewBinder<TaskListFragment> {
  @Override
  public Unbinder bind(Finder finder, TaskListFragment target, Object source) {
    return new TaskListFragment_ViewBinding<>(target, finder, source);
  }
}
