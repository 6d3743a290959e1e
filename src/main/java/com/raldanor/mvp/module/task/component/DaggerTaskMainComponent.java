/*
 * Assembles the dependency graph for TaskMainActivity from a TaskMainModule and an
 * ApplicationComponent. Builder collects both, and build() refuses to proceed unless both are set.
 * initialize() then wires providers in dependency order: the DaoSession and RxBus lookups first,
 * then the presenter factory that consumes them, then the two adapters. Presenter and adapters are
 * wrapped in DoubleCheck, so each exists once per component instance, created on first request.
 * inject() hands those three providers' values to the activity through the members injector.
 */
package com.raldanor.mvp.module.task.component;

import com.raldanor.mvp.adapter.ViewPagerAdapter;
import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.task.TaskMainActivity;
import com.raldanor.mvp.module.task.TaskMainActivity_MembersInjector;
import com.raldanor.mvp.module.task.adapter.DayListAdapter;
import com.raldanor.mvp.module.task.module.TaskMainModule;
import com.raldanor.mvp.module.task.module.TaskMainModule_ProvideDayListAdapterFactory;
import com.raldanor.mvp.module.task.module.TaskMainModule_ProvideVideosPresenterFactory;
import com.raldanor.mvp.module.task.module.TaskMainModule_ProvideViewPagerAdapterFactory;
import com.raldanor.mvp.module.task.presenter.TaskMainPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTaskMainComponent implements TaskMainComponent {
  /**
   * Asks the application component for the DaoSession on every get(); nothing is cached at this
   * level.
   */
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<RxBus> getRxBusProvider;

  /**
   * Single instance per component: the first get() builds the presenter and every later get()
   * returns that same object.
   */
  private Provider<TaskMainPresenter> provideVideosPresenterProvider;

  private Provider<DayListAdapter> provideDayListAdapterProvider;

  private Provider<ViewPagerAdapter> provideViewPagerAdapterProvider;

  private MembersInjector<TaskMainActivity> taskMainActivityMembersInjector;

  /**
   * Only reachable through Builder.build(), which has already verified that both dependencies are
   * present.
   */
  private DaggerTaskMainComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The two application-level providers must exist before the presenter factory is created,
    // because that factory captures them as arguments.
    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
            builder.applicationComponent);

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    this.provideVideosPresenterProvider =
        DoubleCheck.provider(
            TaskMainModule_ProvideVideosPresenterFactory.create(builder.taskMainModule, getDaoSessionProvider, getRxBusProvider));

    this.provideDayListAdapterProvider =
        DoubleCheck.provider(
            TaskMainModule_ProvideDayListAdapterFactory.create(builder.taskMainModule));

    this.provideViewPagerAdapterProvider =
        DoubleCheck.provider(
            TaskMainModule_ProvideViewPagerAdapterFactory.create(builder.taskMainModule));

    // The injector holds the three single-instance providers, so two activities injected by the
    // same component would share one presenter and one pair of adapters.
    this.taskMainActivityMembersInjector =
        TaskMainActivity_MembersInjector.create(provideVideosPresenterProvider, provideDayListAdapterProvider, provideViewPagerAdapterProvider);
  }

  @Override
  public void inject(TaskMainActivity activity) {
    // Fills the activity's injected fields; the presenter and adapters are created lazily here on
    // the first call.
    taskMainActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TaskMainModule taskMainModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing dependency fails with IllegalStateException naming its type; for example, never
     * calling taskMainModule(...) yields the canonical TaskMainModule name followed by " must be
     * set".
     */
    public TaskMainComponent build() {
      if (taskMainModule == null) {
        throw new IllegalStateException(TaskMainModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTaskMainComponent(this);
    }

    public Builder taskMainModule(TaskMainModule taskMainModule) {
      // Null is rejected immediately here, so build() only has to detect a setter that was never
      // called.
      this.taskMainModule = Preconditions.checkNotNull(taskMainModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  private static class com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession
      implements Provider<DaoSession> {
    private final ApplicationComponent applicationComponent;

    com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DaoSession get() {
      // A null DaoSession from the application component fails at this point with a
      // NullPointerException carrying this message, rather than reaching the presenter.
      return Preconditions.checkNotNull(
          applicationComponent.getDaoSession(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus
      implements Provider<RxBus> {
    private final ApplicationComponent applicationComponent;

    com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RxBus get() {
      // Same null guard as the DaoSession provider, applied to the RxBus.
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
