/*
 * Assembles the address-list screen's dependencies. The Builder requires a GHMyAddressListModule
 * and an ApplicationComponent. initialize chains DaoSession and RxBus lookups on the application
 * component into one memoized presenter provider. inject hands a GHMyAddressListActivity to a
 * members injector that fills its fields from that provider. build must come before inject, and
 * each component instance keeps its own presenter.
 */
package com.raldanor.mvp.module.mine.dagger.component;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mine.dagger.module.GHMyAddressListModule;
import com.raldanor.mvp.module.mine.dagger.module.GHMyAddressListModule_ProvideGHMyAddressListPresenterFactory;
import com.raldanor.mvp.module.mine.presenter.GHMyAddressListPresenter;
import com.raldanor.mvp.module.mine.widget.GHMyAddressListActivity;
import com.raldanor.mvp.module.mine.widget.GHMyAddressListActivity_MembersInjector;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGHMyAddressListComponent implements GHMyAddressListComponent {
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<RxBus> getRxBusProvider;

  /**
   * DoubleCheck makes the first get() create the presenter, and every later get() on this
   * component returns that same instance.
   */
  private Provider<GHMyAddressListPresenter> provideGHMyAddressListPresenterProvider;

  private MembersInjector<GHMyAddressListActivity> gHMyAddressListActivityMembersInjector;

  /**
   * Private so that construction goes through Builder.build, which has already rejected a missing
   * module or application component.
   */
  private DaggerGHMyAddressListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The two adapters are assigned before the presenter factory is created because the factory
    // takes them as arguments; in the reverse order it would receive null fields.
    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
            builder.applicationComponent);

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    // DoubleCheck locks around the first call, so even concurrent first requests yield a single
    // presenter.
    this.provideGHMyAddressListPresenterProvider =
        DoubleCheck.provider(
            GHMyAddressListModule_ProvideGHMyAddressListPresenterFactory.create(builder.gHMyAddressListModule, getDaoSessionProvider, getRxBusProvider));

    this.gHMyAddressListActivityMembersInjector =
        GHMyAddressListActivity_MembersInjector.create(provideGHMyAddressListPresenterProvider);
  }

  /**
   * Injecting two activities through the same component gives both the same presenter; a fresh
   * component gives a fresh one.
   */
  @Override
  public void inject(GHMyAddressListActivity ghMyAddressListActivity) {
    gHMyAddressListActivityMembersInjector.injectMembers(ghMyAddressListActivity);
  }

  public static final class Builder {
    private GHMyAddressListModule gHMyAddressListModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked first, so with neither dependency set the message reads
     * "com.raldanor.mvp.module.mine.dagger.module.GHMyAddressListModule must be set".
     */
    public GHMyAddressListComponent build() {
      if (gHMyAddressListModule == null) {
        throw new IllegalStateException(GHMyAddressListModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGHMyAddressListComponent(this);
    }

    /**
     * A null argument fails here with NullPointerException, not later in build; calling again
     * replaces the earlier module, and returning this allows chaining.
     */
    public Builder gHMyAddressListModule(GHMyAddressListModule gHMyAddressListModule) {
      this.gHMyAddressListModule = Preconditions.checkNotNull(gHMyAddressListModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Forwards each get() to the application component without caching, so the lookup happens only
   * when the presenter factory asks.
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
   * Same forwarding and null check as the DaoSession adapter, applied to the RxBus.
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
