/*
 * Lets Butter Knife bind a TaskMainActivity's views by creating a TaskMainActivity_ViewBinding
 * from the target, finder and source.
 */
package com.raldanor.mvp.module.task;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TaskMainActivity_ViewBinder implements ViewBinder<TaskMainActivity> {
  @Override
  public Unbinder bind(Finder finder, TaskMainActivity target, Object source) {
    return new TaskMainActivity_ViewBinding<>(target, finder, source);
  }
}
