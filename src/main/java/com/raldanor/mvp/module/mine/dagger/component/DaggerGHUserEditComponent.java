/*
 * Supplies the user-edit screen with its presenter. Builder.build insists on a GHUserEditModule
 * and an ApplicationComponent. initialize links adapters for the application component's
 * DaoSession and RxBus to the module's presenter factory behind a caching wrapper. inject then
 * lets a members injector set the presenter on a GHUserEditActivity. The component must be built
 * before inject, and the cached presenter lives as long as this component.
 */
package com.raldanor.mvp.module.mine.dagger.component;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mine.dagger.module.GHUserEditModule;
import com.raldanor.mvp.module.mine.dagger.module.GHUserEditModule_ProvideGHUserEditPresenterFactory;
import com.raldanor.mvp.module.mine.presenter.GHUserEditPresenter;
import com.raldanor.mvp.module.mine.widget.GHUserEditActivity;
import com.raldanor.mvp.module.mine.widget.GHUserEditActivity_MembersInjector;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGHUserEditComponent implements GHUserEditComponent {
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<RxBus> getRxBusProvider;

  /**
   * Holds one presenter per component: the first get() builds it and later calls return it.
   */
  private Provider<GHUserEditPresenter> provideGHUserEditPresenterProvider;

  private MembersInjector<GHUserEditActivity> gHUserEditActivityMembersInjector;

  /**
   * Reachable only through Builder.build, so both builder fields are non-null here and the assert
   * cannot fail on that path.
   */
  private DaggerGHUserEditComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters: these providers must exist before the presenter factory is created, since it
    // receives them, and the members injector comes last because it needs the presenter provider.
    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
            builder.applicationComponent);

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    this.provideGHUserEditPresenterProvider =
        DoubleCheck.provider(
            GHUserEditModule_ProvideGHUserEditPresenterFactory.create(builder.gHUserEditModule, getDaoSessionProvider, getRxBusProvider));

    this.gHUserEditActivityMembersInjector =
        GHUserEditActivity_MembersInjector.create(provideGHUserEditPresenterProvider);
  }

  /**
   * Nothing in initialize calls get(), so the presenter is created during the first injection at
   * the earliest.
   */
  @Override
  public void inject(GHUserEditActivity ghUserEditActivity) {
    gHUserEditActivityMembersInjector.injectMembers(ghUserEditActivity);
  }

  public static final class Builder {
    private GHUserEditModule gHUserEditModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming the missing type's canonical name; a missing
     * module is reported before a missing application component.
     */
    public GHUserEditComponent build() {
      if (gHUserEditModule == null) {
        throw new IllegalStateException(GHUserEditModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGHUserEditComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for null, so build never sees a null
     * that was passed in explicitly.
     */
    public Builder gHUserEditModule(GHUserEditModule gHUserEditModule) {
      this.gHUserEditModule = Preconditions.checkNotNull(gHUserEditModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Calls getDaoSession on every get() rather than storing the result, so whatever the application
   * component returns at that moment is used.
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
      return Preconditions.checkNotNull(
          applicationComponent.getDaoSession(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Mirror of the DaoSession adapter for RxBus, with the same null check.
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
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
