/*
 * Builds the object graph that injects a ForgetPasswdAccountSeconedActivity with its presenter.
 * The Builder takes a ForgetPasswdAccountSeconedModule and an ApplicationComponent, both required.
 * initialize wraps the parent's getRxBus as a provider, passes it with the module to the presenter
 * factory, caches that factory behind DoubleCheck, and hands the result to the activity's members
 * injector. inject is the only public use of this graph once build returns.
 */
package com.raldanor.mvp.module.login.component;

import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.login.ForgetPasswdAccountSeconedActivity;
import com.raldanor.mvp.module.login.ForgetPasswdAccountSeconedActivity_MembersInjector;
import com.raldanor.mvp.module.login.module.ForgetPasswdAccountSeconedModule;
import com.raldanor.mvp.module.login.module.ForgetPasswdAccountSeconedModule_ProvideVideosPresenterFactory;
import com.raldanor.mvp.module.login.presenter.ForgetPasswdAccountSeconedPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerForgetPasswdAccountSeconedComponent implements ForgetPasswdAccountSeconedComponent {
  /**
   * Pulls the RxBus from the ApplicationComponent each time get is called; only the presenter
   * factory reads it.
   */
  private Provider<RxBus> getRxBusProvider;

  /**
   * DoubleCheck makes the presenter a single instance per component: the factory runs on the first
   * get, and later gets return the cached presenter.
   */
  private Provider<ForgetPasswdAccountSeconedPresenter> provideVideosPresenterProvider;

  /**
   * Built last because it needs the presenter provider; it is what inject delegates to.
   */
  private MembersInjector<ForgetPasswdAccountSeconedActivity> forgetPasswdAccountSeconedActivityMembersInjector;

  private DaggerForgetPasswdAccountSeconedComponent(Builder builder) {
    // The private constructor is reached only through Builder.build, which has already checked
    // both dependencies, so this assert can only fail if that check is bypassed.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    this.provideVideosPresenterProvider =
        DoubleCheck.provider(
            ForgetPasswdAccountSeconedModule_ProvideVideosPresenterFactory.create(builder.forgetPasswdAccountSeconedModule, getRxBusProvider));

    this.forgetPasswdAccountSeconedActivityMembersInjector =
        ForgetPasswdAccountSeconedActivity_MembersInjector.create(provideVideosPresenterProvider);
  }

  @Override
  public void inject(ForgetPasswdAccountSeconedActivity activity) {
    // Every call writes the cached presenter into the given activity; injecting two activities
    // through one component gives them the same presenter.
    forgetPasswdAccountSeconedActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ForgetPasswdAccountSeconedModule forgetPasswdAccountSeconedModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ForgetPasswdAccountSeconedComponent build() {
      // Both checks run in build rather than in the setters' absence, so forgetting either setter
      // surfaces here with the missing class named.
      if (forgetPasswdAccountSeconedModule == null) {
        throw new IllegalStateException(ForgetPasswdAccountSeconedModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgetPasswdAccountSeconedComponent(this);
    }

    public Builder forgetPasswdAccountSeconedModule(ForgetPasswdAccountSeconedModule forgetPasswdAccountSeconedModule) {
      // A null module is refused by checkNotNull at this call; a second call overwrites the first
      // value.
      this.forgetPasswdAccountSeconedModule = Preconditions.checkNotNull(forgetPasswdAccountSeconedModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Lets the presenter factory depend on a plain Provider of RxBus while the bus actually comes
   * from the parent ApplicationComponent.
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
      // Converts a null return from getRxBus into a NullPointerException with this message, so a
      // misconfigured parent fails at presenter creation.
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
