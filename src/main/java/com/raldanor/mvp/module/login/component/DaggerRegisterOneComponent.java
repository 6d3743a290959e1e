/*
 * Builds the object graph for RegisterOneActivity. A Builder collects a RegisterOneModule and an
 * ApplicationComponent, and build() refuses to go on unless both are set. The private constructor
 * hands the builder to initialize(), which chains three providers: an adapter over the application
 * component's RxBus, a presenter factory built from the module and that bus, and a members
 * injector fed by the presenter provider. inject() only delegates to that injector, so all the
 * wiring is done once, when the component is built.
 */
package com.raldanor.mvp.module.login.component;

import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.login.RegisterOneActivity;
import com.raldanor.mvp.module.login.RegisterOneActivity_MembersInjector;
import com.raldanor.mvp.module.login.module.RegisterOneModule;
import com.raldanor.mvp.module.login.module.RegisterOneModule_ProvideVideosPresenterFactory;
import com.raldanor.mvp.module.login.presenter.RegisterOnePresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegisterOneComponent implements RegisterOneComponent {
  private Provider<RxBus> getRxBusProvider;

  private Provider<RegisterOnePresenter> provideVideosPresenterProvider;

  private MembersInjector<RegisterOneActivity> registerOneActivityMembersInjector;

  private DaggerRegisterOneComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // This adapter must be assigned before the presenter factory below, because create() captures
    // the provider reference at that moment; swapping the two assignments would hand the factory a
    // null provider.
    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    // DoubleCheck keeps the first presenter the factory returns, so every inject() on this
    // component gets the same RegisterOnePresenter, while a new component gets a new one.
    this.provideVideosPresenterProvider =
        DoubleCheck.provider(
            RegisterOneModule_ProvideVideosPresenterFactory.create(builder.registerOneModule, getRxBusProvider));

    this.registerOneActivityMembersInjector =
        RegisterOneActivity_MembersInjector.create(provideVideosPresenterProvider);
  }

  @Override
  public void inject(RegisterOneActivity activity) {
    registerOneActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RegisterOneModule registerOneModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing module or application component throws IllegalStateException naming the missing
     * class, so initialize() never reads a null builder field.
     */
    public RegisterOneComponent build() {
      if (registerOneModule == null) {
        throw new IllegalStateException(RegisterOneModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterOneComponent(this);
    }

    public Builder registerOneModule(RegisterOneModule registerOneModule) {
      // A null argument throws NullPointerException here, before build() is reached; calling the
      // setter again replaces the earlier module.
      this.registerOneModule = Preconditions.checkNotNull(registerOneModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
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
      // The application component is asked again on every call and nothing is kept here; a null
      // bus fails at this point instead of reaching the presenter.
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
