/*
 * Supplies the ViewPagerAdapter by delegating to TaskMainModule.provideViewPagerAdapter. It takes
 * no other inputs.
 */
package com.raldanor.mvp.module.task.module;

import com.raldanor.mvp.adapter.ViewPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskMainModule_ProvideViewPagerAdapterFactory implements Factory<ViewPagerAdapter> {
    private final TaskMainModule module;

    public TaskMainModule_ProvideViewPagerAdapterFactory(TaskMainModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ViewPagerAdapter get() {
        // Calls the module on every get(); in DaggerTaskMainComponent a DoubleCheck wrapper limits
        // this to one call.
        return Preconditions.checkNotNull(
                module.provideViewPagerAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ViewPagerAdapter> create(TaskMainModule module) {
        return new TaskMainModule_ProvideViewPagerAdapterFactory(module);
    }
}
