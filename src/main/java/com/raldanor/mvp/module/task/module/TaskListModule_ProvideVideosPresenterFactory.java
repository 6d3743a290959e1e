/*
 * Builds a TaskListPresenter by reading a DaoSession and an RxBus from their providers and passing
 * both to TaskListModule.provideVideosPresenter. The static create() is the entry point a
 * component uses. The assertions in the constructor only run when assertions are enabled.
 */
package com.raldanor.mvp.module.task.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.task.presenter.TaskListPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskListModule_ProvideVideosPresenterFactory implements Factory<TaskListPresenter> {
    private final TaskListModule module;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<RxBus> rxBusProvider;

    public TaskListModule_ProvideVideosPresenterFactory(TaskListModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    @Override
    public TaskListPresenter get() {
        // Both providers are read on every call and the module is invoked again each time, so
        // scoping depends on the caller. A null presenter becomes a NullPointerException.
        return Preconditions.checkNotNull(
                module.provideVideosPresenter(daoSessionProvider.get(), rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TaskListPresenter> create(TaskListModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        return new TaskListModule_ProvideVideosPresenterFactory(module, daoSessionProvider, rxBusProvider);
    }
}
