/*
 * Factory that produces the task list adapter by calling the module's provider on each get, so
 * each call yields a new adapter. A null result fails with a NullPointerException; create wraps a
 * module in a new factory.
 */
package com.raldanor.mvp.module.task.module;

import com.raldanor.mvp.module.task.adapter.TaskListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskListModule_ProvideTaskListAdapterFactory implements Factory<TaskListAdapter> {
    private final TaskListModule module;

    public TaskListModule_ProvideTaskListAdapterFactory(TaskListModule module){
        // This check runs only when Java assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public TaskListAdapter get() {
        TaskListAdapter adapter = module.provideTaskListAdapter();
        return Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TaskListAdapter> create(TaskListModule module) {
        return new TaskListModule_ProvideTaskListAdapterFactory(module);
    }
}
