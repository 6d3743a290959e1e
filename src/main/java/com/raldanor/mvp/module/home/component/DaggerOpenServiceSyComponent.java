/*
 * Builds the object graph that gives an OpenServiceChildSyFragment its presenter. A caller gets a
 * Builder from builder(), sets both the OpenServiceSyModule and the ApplicationComponent, and
 * calls build. initialize then chains three providers: the RxBus comes from the application
 * component, the module's presenter factory consumes that RxBus, and the resulting presenter
 * provider feeds the fragment's members injector. inject runs that injector on the fragment it is
 * given.
 */
package com.raldanor.mvp.module.home.component;

import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.home.OpenServiceChildSyFragment;
import com.raldanor.mvp.module.home.OpenServiceChildSyFragment_MembersInjector;
import com.raldanor.mvp.module.home.module.OpenServiceSyModule;
import com.raldanor.mvp.module.home.module.OpenServiceSyModule_ProvideOpenServicePresenterFactory;
import com.raldanor.mvp.module.home.presenter.OpenServiceSyPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOpenServiceSyComponent implements OpenServiceSyComponent {
  private Provider<RxBus> getRxBusProvider;

  private Provider<OpenServiceSyPresenter> provideOpenServicePresenterProvider;

  private MembersInjector<OpenServiceChildSyFragment> openServiceChildSyFragmentMembersInjector;

  private DaggerOpenServiceSyComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Wraps the application component so the RxBus is read only when get is called, not at build
    // time.
    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(builder.applicationComponent);

    // DoubleCheck caches the first presenter it builds, so every fragment injected through this
    // component instance shares one presenter. The RxBus is fetched only when that first presenter
    // is made.
    this.provideOpenServicePresenterProvider =
        DoubleCheck.provider(
            OpenServiceSyModule_ProvideOpenServicePresenterFactory.create(builder.openServiceSyModule, getRxBusProvider));

    this.openServiceChildSyFragmentMembersInjector =
        OpenServiceChildSyFragment_MembersInjector.create(provideOpenServicePresenterProvider);
  }

  @Override
  public void inject(OpenServiceChildSyFragment fragment) {
    openServiceChildSyFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private OpenServiceSyModule openServiceSyModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public DaggerOpenServiceSyComponent build() {
      // Both inputs are required, and a missing one fails here before initialize reads it. The
      // module is checked first, so when both are missing the message names the module.
      if (openServiceSyModule == null) {
        throw new IllegalStateException(OpenServiceSyModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOpenServiceSyComponent(this);
    }

    public Builder openServiceSyModule(OpenServiceSyModule openServiceSyModule) {
      // checkNotNull rejects null right away, so the checks in build only catch a setter that was
      // never called.
      this.openServiceSyModule = Preconditions.checkNotNull(openServiceSyModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts the component's getRxBus method to the Provider interface that the presenter factory
   * expects.
   */
  private static class com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus implements Provider<RxBus> {
    private final ApplicationComponent applicationComponent;

    com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RxBus get() {
      // If the application component returns a null RxBus, this throws a NullPointerException with
      // the given message, so the null never reaches the presenter.
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
