/*
 * Wires an OpenServiceChildH5Fragment with the Dagger library. This component supplies only a
 * presenter, with no adapter. The Builder takes an OpenServiceH5Module and an
 * ApplicationComponent, and initialize() passes the application's RxBus, as a Provider, to the
 * module's presenter factory. The presenter is cached once per component, and inject() assigns it
 * to the fragment.
 */
package com.raldanor.mvp.module.home.component;

import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.home.OpenServiceChildH5Fragment;
import com.raldanor.mvp.module.home.OpenServiceChildH5Fragment_MembersInjector;
import com.raldanor.mvp.module.home.module.OpenServiceH5Module;
import com.raldanor.mvp.module.home.module.OpenServiceH5Module_ProvideOpenServicePresenterFactory;
import com.raldanor.mvp.module.home.presenter.OpenServiceH5Presenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOpenServiceH5Component implements OpenServiceH5Component {
  /**
   * Reads the RxBus from the application component only when get() is called.
   */
  private Provider<RxBus> getRxBusProvider;

  /**
   * Memoized, so every fragment injected by this component receives the same presenter.
   */
  private Provider<OpenServiceH5Presenter> provideOpenServicePresenterProvider;

  private MembersInjector<OpenServiceChildH5Fragment> openServiceChildH5FragmentMembersInjector;

  private DaggerOpenServiceH5Component(Builder builder) {
    // Checked only with assertions enabled. build() is the sole caller.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Created before the presenter factory, which receives this field; in the opposite order the
    // factory would be given null.
    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(builder.applicationComponent);

    // DoubleCheck runs the module's presenter method once, on the first request.
    this.provideOpenServicePresenterProvider =
        DoubleCheck.provider(
            OpenServiceH5Module_ProvideOpenServicePresenterFactory.create(builder.openServiceH5Module, getRxBusProvider));

    // Takes only the presenter provider, since this fragment is injected with no adapter.
    this.openServiceChildH5FragmentMembersInjector =
        OpenServiceChildH5Fragment_MembersInjector.create(provideOpenServicePresenterProvider);
  }

  @Override
  public void inject(OpenServiceChildH5Fragment fragment) {
    // Sets the fragment's injected presenter. Repeat calls on one component reuse the cached
    // presenter.
    openServiceChildH5FragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private OpenServiceH5Module openServiceH5Module;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException for a missing module or application component, checking the
     * module first.
     */
    public DaggerOpenServiceH5Component build() {
      if (openServiceH5Module == null) {
        throw new IllegalStateException(OpenServiceH5Module.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOpenServiceH5Component(this);
    }

    public Builder openServiceH5Module(OpenServiceH5Module openServiceH5Module) {
      // A null module fails immediately with a NullPointerException.
      this.openServiceH5Module = Preconditions.checkNotNull(openServiceH5Module);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Bridges ApplicationComponent.getRxBus() to the Provider the presenter factory takes, calling
   * it on every get().
   */
  private static class com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus implements Provider<RxBus> {
    private final ApplicationComponent applicationComponent;

    com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RxBus get() {
      // A null RxBus becomes a NullPointerException with this message instead of being passed on.
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
