/*
 * Shows a vertical list of TaskInfo items in a RecyclerView through an injected adapter. Data may
 * arrive via showData before or after initViews: it is cached in infos and pushed to the adapter
 * once the adapter exists, and initViews replays the cached list.
 */
package com.raldanor.mvp.module.task;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.raldanor.mvp.api.object.bean.TaskInfo;
import com.raldanor.mvp.module.base.BaseFragment;
import com.raldanor.mvp.module.task.adapter.TaskListAdapter;
import com.raldanor.mvp.module.task.component.DaggerTaskListComponent;
import com.raldanor.mvp.module.task.module.TaskListModule;
import com.raldanor.mvp.module.task.presenter.TaskListPresenter;
import com.yx19196.yllive.R;

import java.util.List;

import javax.inject.Inject;

public class TaskListFragment extends BaseFragment<TaskListPresenter> {


    @BindView(R.id.recylerview_guild)
    public RecyclerView mRecyclerView;
    @Inject
    TaskListAdapter mTaskListAdapter;

    private List<TaskInfo> infos;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_task_list;
    }

    @Override
    protected void initInjector() {
        // Builds the component with this fragment passed into the module and injects the presenter
        // and mTaskListAdapter; this must precede initViews, which dereferences the adapter.
        DaggerTaskListComponent.builder().applicationComponent(getAppComponent())
                .taskListModule(new TaskListModule(this))
                .build().inject(this);
    }

    @Override
    protected void initViews() {
        // If showData has not run yet, infos is still null here.
        mTaskListAdapter.setNewData(infos);
        mRecyclerView.setAdapter(mTaskListAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    public void showData(List<TaskInfo> infos) {
        this.infos = infos;
        if (mTaskListAdapter != null) {
            mTaskListAdapter.setNewData(infos);
        }
    }

}
