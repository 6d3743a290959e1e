/*
 * Creates and holds the dependencies that inject a ForgetPasswdTelFirstActivity. build demands
 * both a ForgetPasswdTelFirstModule and an ApplicationComponent, then initialize links an RxBus
 * provider taken from the parent, a cached presenter provider built by the module's factory, and a
 * members injector for the activity. Calling inject passes the activity to that injector, which
 * sets its presenter.
 */
package com.raldanor.mvp.module.login.component;

import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.login.ForgetPasswdTelFirstActivity;
import com.raldanor.mvp.module.login.ForgetPasswdTelFirstActivity_MembersInjector;
import com.raldanor.mvp.module.login.module.ForgetPasswdTelFirstModule;
import com.raldanor.mvp.module.login.module.ForgetPasswdTelFirstModule_ProvideVideosPresenterFactory;
import com.raldanor.mvp.module.login.presenter.ForgetPasswdTelFirstPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerForgetPasswdTelFirstComponent implements ForgetPasswdTelFirstComponent {
  /**
   * Reads the RxBus from the parent ApplicationComponent on demand; it keeps no value between
   * calls.
   */
  private Provider<RxBus> getRxBusProvider;

  /**
   * DoubleCheck ensures the module's factory produces one presenter for this component, reused by
   * every inject.
   */
  private Provider<ForgetPasswdTelFirstPresenter> provideVideosPresenterProvider;

  private MembersInjector<ForgetPasswdTelFirstActivity> forgetPasswdTelFirstActivityMembersInjector;

  private DaggerForgetPasswdTelFirstComponent(Builder builder) {
    // The only caller is Builder.build, after both null checks, so the assertion restates a
    // condition already guaranteed there.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The three providers must be assigned in this order because each one is an input to the next.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    this.provideVideosPresenterProvider =
        DoubleCheck.provider(
            ForgetPasswdTelFirstModule_ProvideVideosPresenterFactory.create(builder.forgetPasswdTelFirstModule, getRxBusProvider));

    // Takes the presenter provider so the injector can fetch the presenter lazily at inject time
    // rather than now.
    this.forgetPasswdTelFirstActivityMembersInjector =
        ForgetPasswdTelFirstActivity_MembersInjector.create(provideVideosPresenterProvider);
  }

  @Override
  public void inject(ForgetPasswdTelFirstActivity activity) {
    // Delegates straight to the members injector; the activity passed in must not be null.
    forgetPasswdTelFirstActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ForgetPasswdTelFirstModule forgetPasswdTelFirstModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ForgetPasswdTelFirstComponent build() {
      // build throws IllegalStateException naming the module class when it was never supplied;
      // there is no fallback instance.
      if (forgetPasswdTelFirstModule == null) {
        throw new IllegalStateException(ForgetPasswdTelFirstModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgetPasswdTelFirstComponent(this);
    }

    public Builder forgetPasswdTelFirstModule(ForgetPasswdTelFirstModule forgetPasswdTelFirstModule) {
      // Preconditions.checkNotNull throws on null here, so a bad argument fails at the setter, not
      // inside build.
      this.forgetPasswdTelFirstModule = Preconditions.checkNotNull(forgetPasswdTelFirstModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Bridges the parent's getRxBus method to the Provider interface that the module factory is
   * created with.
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
      // Null from the parent is not allowed; this check throws a NullPointerException carrying the
      // message below.
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
