/*
 * Wires a HomeMainGuildFragment with the Dagger library. The Builder collects a HomeGuildModule
 * and an ApplicationComponent. initialize() adapts two of the application component's getters,
 * getRxBus() and getDaoSession(), into Providers and gives both to the module's presenter factory.
 * The presenter and adapter are each created at most once per component. inject() sets them on the
 * fragment through a members injector, and the two adapter classes at the end reject null results
 * from the application component.
 */
package com.raldanor.mvp.module.home.component;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.home.HomeMainGuildFragment;
import com.raldanor.mvp.module.home.HomeMainGuildFragment_MembersInjector;
import com.raldanor.mvp.module.home.adapter.HomeGuildAdapter;
import com.raldanor.mvp.module.home.module.HomeGuildModule;
import com.raldanor.mvp.module.home.module.HomeGuildModule_ProvideHomeGuildAdapterFactory;
import com.raldanor.mvp.module.home.module.HomeGuildModule_ProvideHomeGuildPresenterFactory;
import com.raldanor.mvp.module.home.presenter.HomeGuildPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeGuildComponent implements HomeGuildComponent {
  /**
   * Provider over ApplicationComponent.getRxBus(); the bus is not fetched until the presenter
   * factory calls get().
   */
  private Provider<RxBus> getRxBusProvider;

  /**
   * Provider over ApplicationComponent.getDaoSession(), resolved lazily in the same way as the
   * RxBus provider.
   */
  private Provider<DaoSession> getDaoSessionProvider;

  /**
   * Both the RxBus and DaoSession providers feed this presenter, which DoubleCheck caches after
   * its first creation.
   */
  private Provider<HomeGuildPresenter> provideHomeGuildPresenterProvider;

  private Provider<HomeGuildAdapter> provideHomeGuildAdapterProvider;

  private MembersInjector<HomeMainGuildFragment> homeMainGuildFragmentMembersInjector;

  private DaggerHomeGuildComponent(Builder builder) {
    // This check runs only with assertions enabled. The constructor is private and is called only
    // from build().
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Both application-component adapters are assigned first because the presenter factory takes
    // them as arguments. Leaving either one unset would pass null into the factory.
    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(builder.applicationComponent);

    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(builder.applicationComponent);

    // The argument order is module, RxBus, then DaoSession, matching the factory's create
    // signature.
    this.provideHomeGuildPresenterProvider =
        DoubleCheck.provider(
            HomeGuildModule_ProvideHomeGuildPresenterFactory.create(builder.homeGuildModule, getRxBusProvider, getDaoSessionProvider));

    // The adapter needs neither the RxBus nor the DaoSession, only the module.
    this.provideHomeGuildAdapterProvider =
        DoubleCheck.provider(
            HomeGuildModule_ProvideHomeGuildAdapterFactory.create(builder.homeGuildModule));

    // Created after both cached providers, since it captures their current field values.
    this.homeMainGuildFragmentMembersInjector =
        HomeMainGuildFragment_MembersInjector.create(provideHomeGuildPresenterProvider, provideHomeGuildAdapterProvider);
  }

  @Override
  public void inject(HomeMainGuildFragment fragment) {
    // Injects the fragment's presenter and adapter. Two fragments injected by one component get
    // the same presenter and the same adapter objects.
    homeMainGuildFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private HomeGuildModule homeGuildModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both inputs must be set before building. When both are missing, the HomeGuildModule message
     * wins because it is checked first.
     */
    public DaggerHomeGuildComponent build() {
      if (homeGuildModule == null) {
        throw new IllegalStateException(HomeGuildModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeGuildComponent(this);
    }

    public Builder homeGuildModule(HomeGuildModule homeGuildModule) {
      // Rejects null at once with a NullPointerException instead of deferring the failure to
      // build().
      this.homeGuildModule = Preconditions.checkNotNull(homeGuildModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Delegates each get() to the application component; it holds no RxBus of its own.
   */
  private static class com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus implements Provider<RxBus> {
    private final ApplicationComponent applicationComponent;

    com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RxBus get() {
      // A null RxBus from the application component becomes a NullPointerException with this
      // message.
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as the RxBus adapter, but for the DaoSession the presenter factory also receives.
   */
  private static class com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession implements Provider<DaoSession> {
    private final ApplicationComponent applicationComponent;

    com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DaoSession get() {
      // Throws a NullPointerException if getDaoSession() returns null, so null never reaches the
      // presenter factory.
      return Preconditions.checkNotNull(
          applicationComponent.getDaoSession(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
