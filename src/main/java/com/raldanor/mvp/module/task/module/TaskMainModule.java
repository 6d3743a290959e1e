/*
 * Supplies the task center screen's presenter, day list adapter and pager adapter to Dagger, each
 * scoped to one activity. The activity given to the constructor is the presenter's view and the
 * source of the fragment manager used by the pager adapter.
 */
package com.raldanor.mvp.module.task.module;

import com.raldanor.mvp.adapter.ViewPagerAdapter;
import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.task.TaskMainActivity;
import com.raldanor.mvp.module.task.adapter.DayListAdapter;
import com.raldanor.mvp.module.task.presenter.TaskMainPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Provides;

/**
 * 说明：任务中心主页Module
 */

@dagger.Module
public class TaskMainModule {

    private final TaskMainActivity mView;

    public TaskMainModule(TaskMainActivity view) {
        mView = view;
    }

    @PerActivity
    @Provides
    public TaskMainPresenter provideVideosPresenter(DaoSession session , RxBus rxBus) {
        return new TaskMainPresenter(mView, rxBus);
    }

    @PerActivity
    @Provides
    public DayListAdapter provideDayListAdapter() {
        return new DayListAdapter();
    }

    @PerActivity
    @Provides
    public ViewPagerAdapter provideViewPagerAdapter() {
        // Built on the activity's support fragment manager, so the pager's fragments are managed
        // by this activity.
        return new ViewPagerAdapter(mView.getSupportFragmentManager());
    }

}
