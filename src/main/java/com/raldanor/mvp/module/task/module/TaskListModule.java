/*
 * Supplies the task list fragment's presenter and adapter to Dagger, each scoped to one fragment.
 * The fragment given to the constructor is passed into both, so the presenter and the adapter each
 * work against that same fragment instance.
 */
package com.raldanor.mvp.module.task.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.module.task.TaskListFragment;
import com.raldanor.mvp.module.task.adapter.TaskListAdapter;
import com.raldanor.mvp.module.task.presenter.TaskListPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Provides;

/**
 * 说明：任务列表Module
 */

@dagger.Module
public class TaskListModule {

    private final TaskListFragment mView;

    public TaskListModule(TaskListFragment view) {
        mView = view;
    }

    @PerFragment
    @Provides
    public TaskListPresenter provideVideosPresenter(DaoSession session, RxBus rxBus) {
        return new TaskListPresenter(mView, rxBus);
    }

    @PerFragment
    @Provides
    public TaskListAdapter provideTaskListAdapter() {
        // The adapter receives the fragment itself, so it keeps a reference to the view it serves.
        return new TaskListAdapter(mView);
    }
}
