/*
 * Supplies a ForgetPasswdTelSeconedActivity with its presenter. The Builder gathers a
 * ForgetPasswdTelSeconedModule and an ApplicationComponent and throws from build when either is
 * missing. initialize turns the parent's getRxBus into a provider, feeds it with the module into
 * the presenter factory, caches that factory behind DoubleCheck, and builds the activity's members
 * injector from it. inject routes an activity through that injector.
 */
package com.raldanor.mvp.module.login.component;

import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.login.ForgetPasswdTelSeconedActivity;
import com.raldanor.mvp.module.login.ForgetPasswdTelSeconedActivity_MembersInjector;
import com.raldanor.mvp.module.login.module.ForgetPasswdTelSeconedModule;
import com.raldanor.mvp.module.login.module.ForgetPasswdTelSeconedModule_ProvideVideosPresenterFactory;
import com.raldanor.mvp.module.login.presenter.ForgetPasswdTelSeconedPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerForgetPasswdTelSeconedComponent implements ForgetPasswdTelSeconedComponent {
  /**
   * Asks the ApplicationComponent for its RxBus each time get runs; caching happens only one level
   * up, in the presenter provider.
   */
  private Provider<RxBus> getRxBusProvider;

  /**
   * Cached through DoubleCheck, so one presenter is shared across all activities injected by this
   * component instance.
   */
  private Provider<ForgetPasswdTelSeconedPresenter> provideVideosPresenterProvider;

  private MembersInjector<ForgetPasswdTelSeconedActivity> forgetPasswdTelSeconedActivityMembersInjector;

  private DaggerForgetPasswdTelSeconedComponent(Builder builder) {
    // Reached only from Builder.build, which has verified both fields, so this assert adds no
    // extra protection when assertions are off.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once per component; later injections reuse the providers built here, and each assignment
   * relies on the field set just before it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    this.provideVideosPresenterProvider =
        DoubleCheck.provider(
            ForgetPasswdTelSeconedModule_ProvideVideosPresenterFactory.create(builder.forgetPasswdTelSeconedModule, getRxBusProvider));

    this.forgetPasswdTelSeconedActivityMembersInjector =
        ForgetPasswdTelSeconedActivity_MembersInjector.create(provideVideosPresenterProvider);
  }

  @Override
  public void inject(ForgetPasswdTelSeconedActivity activity) {
    // Sets the activity's injected members from the cached presenter provider; call it before the
    // activity touches its presenter.
    forgetPasswdTelSeconedActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ForgetPasswdTelSeconedModule forgetPasswdTelSeconedModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both dependencies are mandatory, and each missing one throws IllegalStateException with that
     * class's name.
     */
    public ForgetPasswdTelSeconedComponent build() {
      if (forgetPasswdTelSeconedModule == null) {
        throw new IllegalStateException(ForgetPasswdTelSeconedModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgetPasswdTelSeconedComponent(this);
    }

    public Builder forgetPasswdTelSeconedModule(ForgetPasswdTelSeconedModule forgetPasswdTelSeconedModule) {
      // Null is refused at once; calling again with another module replaces the stored one before
      // build.
      this.forgetPasswdTelSeconedModule = Preconditions.checkNotNull(forgetPasswdTelSeconedModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Wraps the parent component so the RxBus can be requested through a Provider when the presenter
   * is first made.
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
      // Throws a NullPointerException with the given message when the parent returns null for the
      // RxBus.
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
