/*
 * Wires a ForgetPasswdAccountFirstActivity to its presenter. The Builder collects a
 * ForgetPasswdAccountFirstModule and an ApplicationComponent, and build refuses to go on without
 * both. initialize then chains three objects: a provider that asks the ApplicationComponent for
 * the RxBus, a presenter provider made from the module's factory and that RxBus provider, and a
 * members injector fed by the presenter provider. inject hands each activity to that injector.
 */
package com.raldanor.mvp.module.login.component;

import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.login.ForgetPasswdAccountFirstActivity;
import com.raldanor.mvp.module.login.ForgetPasswdAccountFirstActivity_MembersInjector;
import com.raldanor.mvp.module.login.module.ForgetPasswdAccountFirstModule;
import com.raldanor.mvp.module.login.module.ForgetPasswdAccountFirstModule_ProvideVideosPresenterFactory;
import com.raldanor.mvp.module.login.presenter.ForgetPasswdAccountFirstPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerForgetPasswdAccountFirstComponent implements ForgetPasswdAccountFirstComponent {
  /**
   * Adapts the parent component's getRxBus to a Provider and calls it afresh on every get, with no
   * caching of its own.
   */
  private Provider<RxBus> getRxBusProvider;

  /**
   * Wrapped in DoubleCheck, so the first presenter created is cached and every activity injected
   * through this component instance receives that same presenter.
   */
  private Provider<ForgetPasswdAccountFirstPresenter> provideVideosPresenterProvider;

  private MembersInjector<ForgetPasswdAccountFirstActivity> forgetPasswdAccountFirstActivityMembersInjector;

  private DaggerForgetPasswdAccountFirstComponent(Builder builder) {
    // Only checked when assertions are enabled; build has already rejected a missing module or
    // parent component before this constructor can run.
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
            ForgetPasswdAccountFirstModule_ProvideVideosPresenterFactory.create(builder.forgetPasswdAccountFirstModule, getRxBusProvider));

    this.forgetPasswdAccountFirstActivityMembersInjector =
        ForgetPasswdAccountFirstActivity_MembersInjector.create(provideVideosPresenterProvider);
  }

  @Override
  public void inject(ForgetPasswdAccountFirstActivity activity) {
    // The injector fills the activity's injected members from the presenter provider, so the
    // activity must be passed here before it uses its presenter.
    forgetPasswdAccountFirstActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ForgetPasswdAccountFirstModule forgetPasswdAccountFirstModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ForgetPasswdAccountFirstComponent build() {
      if (forgetPasswdAccountFirstModule == null) {
        // There is no default module, so a missing one fails at build with the module's class name
        // in the message.
        throw new IllegalStateException(ForgetPasswdAccountFirstModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgetPasswdAccountFirstComponent(this);
    }

    public Builder forgetPasswdAccountFirstModule(ForgetPasswdAccountFirstModule forgetPasswdAccountFirstModule) {
      // checkNotNull rejects null at the setter, so the failure points at the caller; calling the
      // setter again replaces the earlier module.
      this.forgetPasswdAccountFirstModule = Preconditions.checkNotNull(forgetPasswdAccountFirstModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Holds the ApplicationComponent passed to build and defers every RxBus lookup to it until a
   * presenter is first needed.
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
      // A null RxBus from the parent component becomes an immediate NullPointerException with this
      // message instead of reaching the presenter factory.
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
