/*
 * Assembles the dependencies for LoginActivity. The Builder needs a LoginModule and an
 * ApplicationComponent; build checks both, and initialize links an RxBus provider reading from the
 * parent, a presenter provider from the module's factory cached by DoubleCheck, and a members
 * injector. inject passes the activity to that injector so its presenter is set.
 */
package com.raldanor.mvp.module.login.component;

import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.login.LoginActivity;
import com.raldanor.mvp.module.login.LoginActivity_MembersInjector;
import com.raldanor.mvp.module.login.module.LoginModule;
import com.raldanor.mvp.module.login.module.LoginModule_ProvideVideosPresenterFactory;
import com.raldanor.mvp.module.login.presenter.LoginPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Fetches the RxBus from the ApplicationComponent on each get and passes it on uncached.
   */
  private Provider<RxBus> getRxBusProvider;

  /**
   * DoubleCheck keeps the first LoginPresenter, so every activity injected through this component
   * receives that same instance.
   */
  private Provider<LoginPresenter> provideVideosPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private DaggerLoginComponent(Builder builder) {
    // build is the only path here and has already checked both dependencies, so the assert is a
    // redundant guard.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created from the one assigned above it, which fixes the order of these three
   * assignments.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    this.provideVideosPresenterProvider =
        DoubleCheck.provider(
            LoginModule_ProvideVideosPresenterFactory.create(builder.loginModule, getRxBusProvider));

    // Built from the presenter provider so the presenter is obtained when inject runs, not during
    // initialize.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(provideVideosPresenterProvider);
  }

  @Override
  public void inject(LoginActivity activity) {
    // Delegates entirely to the members injector; this component adds no logic of its own.
    loginActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LoginModule loginModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public LoginComponent build() {
      // There is no default LoginModule, so build fails with IllegalStateException when the setter
      // was skipped.
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      // checkNotNull stops a null module at this call; repeated calls keep only the last module
      // given.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Turns the parent component's getRxBus method into a Provider the login presenter factory can
   * consume.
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
      // A null RxBus from the parent throws NullPointerException here with the message below.
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
