/*
 * Builds a TaskMainPresenter from a DaoSession and an RxBus by calling
 * TaskMainModule.provideVideosPresenter. DaggerTaskMainComponent creates it through create() and
 * wraps it in DoubleCheck, which makes the presenter a single instance there. The constructor
 * assertions only run when assertions are enabled.
 */
package com.raldanor.mvp.module.task.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.module.task.presenter.TaskMainPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskMainModule_ProvideVideosPresenterFactory implements Factory<TaskMainPresenter> {
    private final TaskMainModule module;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<RxBus> rxBusProvider;

    public TaskMainModule_ProvideVideosPresenterFactory(TaskMainModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    @Override
    public TaskMainPresenter get() {
        // Reads the DaoSession before the RxBus, then calls the module. On its own this returns a
        // new module result on each call. A null result is turned into a NullPointerException.
        return Preconditions.checkNotNull(
                module.provideVideosPresenter(daoSessionProvider.get(), rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TaskMainPresenter> create(TaskMainModule module, Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
        return new TaskMainModule_ProvideVideosPresenterFactory(module, daoSessionProvider, rxBusProvider);
    }
}
