/*
 * Fills a GHAddEditAddressActivity's injected presenter. The Builder needs a
 * GHAddEditAddressModule and an ApplicationComponent, and build() throws IllegalStateException if
 * either is absent. initialize makes Providers from the ApplicationComponent's getDaoSession and
 * getRxBus and passes them, with the module, to the presenter factory. That factory is wrapped in
 * DoubleCheck, so the presenter is created once per component. inject fills the activity through a
 * members injector that holds only that presenter provider.
 */
package com.raldanor.mvp.module.mine.dagger.component;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mine.dagger.module.GHAddEditAddressModule;
import com.raldanor.mvp.module.mine.dagger.module.GHAddEditAddressModule_ProvideGHAddEditAddressPresenterFactory;
import com.raldanor.mvp.module.mine.presenter.GHAddEditAddressPresenter;
import com.raldanor.mvp.module.mine.widget.GHAddEditAddressActivity;
import com.raldanor.mvp.module.mine.widget.GHAddEditAddressActivity_MembersInjector;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGHAddEditAddressComponent implements GHAddEditAddressComponent {
  /**
   * Each get() asks the ApplicationComponent again; no caching happens here.
   */
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<RxBus> getRxBusProvider;

  /**
   * The only cached binding in this component: its first get() builds the presenter and later
   * calls return it.
   */
  private Provider<GHAddEditAddressPresenter> provideGHAddEditAddressPresenterProvider;

  private MembersInjector<GHAddEditAddressActivity> gHAddEditAddressActivityMembersInjector;

  private DaggerGHAddEditAddressComponent(Builder builder) {
    assert builder != null;
    // Runs only with assertions enabled; build() already rules out an incomplete builder.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Set before the presenter factory, which captures these two fields immediately and would
    // receive null if it came first. Its argument order is module, DaoSession, RxBus.
    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
            builder.applicationComponent);

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    this.provideGHAddEditAddressPresenterProvider =
        DoubleCheck.provider(
            GHAddEditAddressModule_ProvideGHAddEditAddressPresenterFactory.create(builder.gHAddEditAddressModule, getDaoSessionProvider, getRxBusProvider));

    // Assigned after the presenter provider so it captures a non-null one.
    this.gHAddEditAddressActivityMembersInjector =
        GHAddEditAddressActivity_MembersInjector.create(provideGHAddEditAddressPresenterProvider);
  }

  @Override
  public void inject(GHAddEditAddressActivity ghAddEditAddressActivity) {
    gHAddEditAddressActivityMembersInjector.injectMembers(ghAddEditAddressActivity);
  }

  public static final class Builder {
    private GHAddEditAddressModule gHAddEditAddressModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked first, so with nothing set the exception names GHAddEditAddressModule.
     */
    public GHAddEditAddressComponent build() {
      if (gHAddEditAddressModule == null) {
        throw new IllegalStateException(GHAddEditAddressModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGHAddEditAddressComponent(this);
    }

    public Builder gHAddEditAddressModule(GHAddEditAddressModule gHAddEditAddressModule) {
      // Refuses null with NullPointerException at once; calling again replaces the stored module.
      this.gHAddEditAddressModule = Preconditions.checkNotNull(gHAddEditAddressModule);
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
      // Converts a null DaoSession from the ApplicationComponent into a NullPointerException with
      // this message on the first request.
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
      // Same null rule for the RxBus.
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
