/*
 * Wires the dependencies of TaskListFragment. A Builder takes a TaskListModule and the
 * ApplicationComponent, and build checks both. initialize creates Provider adapters over the
 * application component's DaoSession and RxBus and passes them, in that order, to the module's
 * presenter factory. The presenter and the TaskListAdapter are each wrapped in DoubleCheck, so one
 * component yields one instance of each. inject forwards the fragment to
 * TaskListFragment_MembersInjector along with both providers.
 */
package com.raldanor.mvp.module.task.component;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.task.TaskListFragment;
import com.raldanor.mvp.module.task.TaskListFragment_MembersInjector;
import com.raldanor.mvp.module.task.adapter.TaskListAdapter;
import com.raldanor.mvp.module.task.module.TaskListModule;
import com.raldanor.mvp.module.task.module.TaskListModule_ProvideTaskListAdapterFactory;
import com.raldanor.mvp.module.task.module.TaskListModule_ProvideVideosPresenterFactory;
import com.raldanor.mvp.module.task.presenter.TaskListPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTaskListComponent implements TaskListComponent {
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<RxBus> getRxBusProvider;

  private Provider<TaskListPresenter> provideVideosPresenterProvider;

  private Provider<TaskListAdapter> provideTaskListAdapterProvider;

  private MembersInjector<TaskListFragment> taskListFragmentMembersInjector;

  /**
   * Only reachable through Builder.build, which has already rejected missing inputs.
   */
  private DaggerTaskListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Both application-level providers are built first because the presenter factory below takes
    // them as arguments.
    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
            builder.applicationComponent);

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    // The argument order here is module, DaoSession, then RxBus. DoubleCheck creates the presenter
    // on first request and returns it afterwards.
    this.provideVideosPresenterProvider =
        DoubleCheck.provider(
            TaskListModule_ProvideVideosPresenterFactory.create(builder.taskListModule, getDaoSessionProvider, getRxBusProvider));

    // The adapter depends only on the module and is cached the same way.
    this.provideTaskListAdapterProvider =
        DoubleCheck.provider(
            TaskListModule_ProvideTaskListAdapterFactory.create(builder.taskListModule));

    this.taskListFragmentMembersInjector =
        TaskListFragment_MembersInjector.create(provideVideosPresenterProvider, provideTaskListAdapterProvider);
  }

  @Override
  public void inject(TaskListFragment fragment) {
    // Because both providers are cached, every fragment injected through one component instance
    // shares the same presenter and adapter.
    taskListFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private TaskListModule taskListModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Returns the component interface type. Either missing input fails here with
     * IllegalStateException naming its type.
     */
    public TaskListComponent build() {
      if (taskListModule == null) {
        throw new IllegalStateException(TaskListModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTaskListComponent(this);
    }

    public Builder taskListModule(TaskListModule taskListModule) {
      // A null module is rejected immediately by Preconditions.checkNotNull.
      this.taskListModule = Preconditions.checkNotNull(taskListModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts ApplicationComponent.getDaoSession to a Provider. It calls through on each get and
   * stores nothing.
   */
  private static class com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession
      implements Provider<DaoSession> {
    private final ApplicationComponent applicationComponent;

    com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DaoSession get() {
      // A null DaoSession throws NullPointerException here instead of reaching the presenter.
      return Preconditions.checkNotNull(
          applicationComponent.getDaoSession(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts ApplicationComponent.getRxBus to a Provider, calling through on each get.
   */
  private static class com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus
      implements Provider<RxBus> {
    private final ApplicationComponent applicationComponent;

    com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RxBus get() {
      // A null RxBus throws NullPointerException with this message instead of reaching the
      // presenter.
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
