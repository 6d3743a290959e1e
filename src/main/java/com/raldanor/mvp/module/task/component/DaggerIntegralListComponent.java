/*
 * Wires the dependencies of IntegralListActivity. A Builder takes an IntegralListModule and the
 * ApplicationComponent, and build checks both before construction. initialize fetches RxBus from
 * the application component through a Provider adapter and feeds it to the module's presenter
 * factory. It wraps the presenter and the IntegralDatailAdapter in DoubleCheck, so each is created
 * once per component. inject hands the activity to IntegralListActivity_MembersInjector, which
 * receives both providers.
 */
package com.raldanor.mvp.module.task.component;

import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.task.IntegralListActivity;
import com.raldanor.mvp.module.task.IntegralListActivity_MembersInjector;
import com.raldanor.mvp.module.task.adapter.IntegralDatailAdapter;
import com.raldanor.mvp.module.task.module.IntegralListModule;
import com.raldanor.mvp.module.task.module.IntegralListModule_ProvideIntegralDatailAdapterFactory;
import com.raldanor.mvp.module.task.module.IntegralListModule_ProvideVideosPresenterFactory;
import com.raldanor.mvp.module.task.presenter.IntegralListPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerIntegralListComponent implements IntegralListComponent {
  private Provider<RxBus> getRxBusProvider;

  private Provider<IntegralListPresenter> provideVideosPresenterProvider;

  private Provider<IntegralDatailAdapter> provideIntegralDatailAdapterProvider;

  private MembersInjector<IntegralListActivity> integralListActivityMembersInjector;

  /**
   * Only reachable through Builder.build, so both inputs are already non-null here.
   */
  private DaggerIntegralListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The RxBus provider must exist before the presenter factory that takes it is created.
    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    // The presenter factory receives the module and the RxBus provider. DoubleCheck creates the
    // presenter on first request and reuses it afterwards.
    this.provideVideosPresenterProvider =
        DoubleCheck.provider(
            IntegralListModule_ProvideVideosPresenterFactory.create(builder.integralListModule, getRxBusProvider));

    // The adapter comes from the module alone and is cached in the same way.
    this.provideIntegralDatailAdapterProvider =
        DoubleCheck.provider(
            IntegralListModule_ProvideIntegralDatailAdapterFactory.create(builder.integralListModule));

    this.integralListActivityMembersInjector =
        IntegralListActivity_MembersInjector.create(provideVideosPresenterProvider, provideIntegralDatailAdapterProvider);
  }

  @Override
  public void inject(IntegralListActivity activity) {
    // Since both providers are cached, every activity injected through one component instance gets
    // the same presenter and adapter.
    integralListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private IntegralListModule integralListModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Returns the component interface type. A missing module or application component fails here
     * with IllegalStateException naming the type.
     */
    public IntegralListComponent build() {
      if (integralListModule == null) {
        throw new IllegalStateException(IntegralListModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIntegralListComponent(this);
    }

    public Builder integralListModule(IntegralListModule integralListModule) {
      // A null argument is rejected immediately with NullPointerException from
      // Preconditions.checkNotNull.
      this.integralListModule = Preconditions.checkNotNull(integralListModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts ApplicationComponent.getRxBus to a Provider. It calls through on each get and stores
   * nothing.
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
