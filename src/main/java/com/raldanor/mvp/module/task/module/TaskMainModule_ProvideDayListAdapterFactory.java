/*
 * Factory that produces the day list adapter by calling the module's provider on each get, so each
 * call yields a new adapter. A null result fails with a NullPointerException carrying the given
 * message; create wraps a module.
 */
package com.raldanor.mvp.module.task.module;

import com.raldanor.mvp.module.task.adapter.DayListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskMainModule_ProvideDayListAdapterFactory implements Factory<DayListAdapter> {
    private final TaskMainModule module;

    public TaskMainModule_ProvideDayListAdapterFactory(TaskMainModule module){
        // This check runs only when Java assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public DayListAdapter get() {
        DayListAdapter adapter = module.provideDayListAdapter();
        return Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DayListAdapter> create(TaskMainModule module) {
        return new TaskMainModule_ProvideDayListAdapterFactory(module);
    }
}
