/*
 * Dagger component for the task list, scoped per fragment, that combines ApplicationComponent
 * bindings with TaskListModule and fills a TaskListFragment through inject.
 */
package com.raldanor.mvp.module.task.component;

import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.task.TaskListFragment;
import com.raldanor.mvp.module.task.module.TaskListModule;

import dagger.Component;

/**
 * 说明：任务列表Component
 */

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = TaskListModule.class)
public interface TaskListComponent {
    void inject(TaskListFragment fragment);
}
