/*
 * Connects RegisterActivity to its presenter. The Builder requires a RegisterModule and an
 * ApplicationComponent and throws from build without either. initialize builds a provider over the
 * parent's getRxBus, a presenter provider from the module's factory cached by DoubleCheck, and a
 * members injector that uses it. inject passes each activity to that injector.
 */
package com.raldanor.mvp.module.login.component;

import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.login.RegisterActivity;
import com.raldanor.mvp.module.login.RegisterActivity_MembersInjector;
import com.raldanor.mvp.module.login.module.RegisterModule;
import com.raldanor.mvp.module.login.module.RegisterModule_ProvideVideosPresenterFactory;
import com.raldanor.mvp.module.login.presenter.RegisterPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegisterComponent implements RegisterComponent {
  /**
   * Calls getRxBus on the parent each time get runs; the value is not cached here.
   */
  private Provider<RxBus> getRxBusProvider;

  /**
   * DoubleCheck holds the first RegisterPresenter made, so repeat injections through this
   * component reuse it.
   */
  private Provider<RegisterPresenter> provideVideosPresenterProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private DaggerRegisterComponent(Builder builder) {
    // Only Builder.build constructs this class, after both null checks, so the assertion repeats a
    // condition already enforced.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * These three fields are built in dependency order, RxBus, presenter, injector, and must stay in
   * that order.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    this.provideVideosPresenterProvider =
        DoubleCheck.provider(
            RegisterModule_ProvideVideosPresenterFactory.create(builder.registerModule, getRxBusProvider));

    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(provideVideosPresenterProvider);
  }

  @Override
  public void inject(RegisterActivity activity) {
    // Delegates to the members injector, which sets the activity's presenter from the cached
    // provider.
    registerActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RegisterModule registerModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public RegisterComponent build() {
      // RegisterModule has no default, so build throws IllegalStateException naming it when the
      // setter was not called.
      if (registerModule == null) {
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    public Builder registerModule(RegisterModule registerModule) {
      // checkNotNull fails fast on a null module; the last value set is the one build uses.
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Exposes the parent ApplicationComponent's RxBus as a Provider for the register presenter
   * factory.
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
      // A null RxBus from the parent raises NullPointerException here with the message below.
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
