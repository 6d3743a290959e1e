/*
 * Wires the dependencies of a FeatureListActivity with the Dagger library. A Builder collects a
 * FeatureListModule and an ApplicationComponent, and build() checks that both are present before
 * it constructs the component. initialize() then chains the providers: the RxBus from the
 * application component feeds the module's presenter factory. The presenter and adapter providers
 * each cache a single instance per component, and inject() passes both to the activity through a
 * members injector.
 */
package com.raldanor.mvp.module.home.component;

import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.home.FeatureListActivity;
import com.raldanor.mvp.module.home.FeatureListActivity_MembersInjector;
import com.raldanor.mvp.module.home.adapter.FeatureListAdapter;
import com.raldanor.mvp.module.home.module.FeatureListModule;
import com.raldanor.mvp.module.home.module.FeatureListModule_ProvideFeatureListAdapterFactory;
import com.raldanor.mvp.module.home.module.FeatureListModule_ProvideFeatureListPresenterFactory;
import com.raldanor.mvp.module.home.presenter.FeatureListPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFeatureListComponent implements FeatureListComponent {
  /**
   * Adapts ApplicationComponent.getRxBus() to a Provider. Nothing is fetched during initialize();
   * the presenter factory receives the provider itself.
   */
  private Provider<RxBus> getRxBusProvider;

  /**
   * Wrapped in DoubleCheck, so every request through this component instance yields the same
   * presenter.
   */
  private Provider<FeatureListPresenter> provideFeatureListPresenterProvider;

  private Provider<FeatureListAdapter> provideFeatureListAdapterProvider;

  private MembersInjector<FeatureListActivity> featureListActivityMembersInjector;

  private DaggerFeatureListComponent(Builder builder) {
    // This check runs only when the JVM has assertions enabled. build() is the only caller and
    // always passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // This must be assigned before the presenter factory below, which takes this field as an
    // argument. In the reverse order the factory would receive null.
    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(builder.applicationComponent);

    // DoubleCheck.provider memoizes the factory, so the module's presenter method runs at most
    // once per component.
    this.provideFeatureListPresenterProvider =
        DoubleCheck.provider(
            FeatureListModule_ProvideFeatureListPresenterFactory.create(builder.featureListModule, getRxBusProvider));

    this.provideFeatureListAdapterProvider =
        DoubleCheck.provider(
            FeatureListModule_ProvideFeatureListAdapterFactory.create(builder.featureListModule));

    // Created last because it captures both provider fields above, which must already be set.
    this.featureListActivityMembersInjector =
        FeatureListActivity_MembersInjector.create(provideFeatureListPresenterProvider, provideFeatureListAdapterProvider);
  }

  @Override
  public void inject(FeatureListActivity activity) {
    // Fills the activity's injected presenter and adapter. If inject is called on two activities
    // with one component, both get the same presenter and adapter objects, because the providers
    // cached them on the first call.
    featureListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FeatureListModule featureListModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both inputs are required. The module is checked first, so if neither was set the exception
     * names FeatureListModule.
     */
    public DaggerFeatureListComponent build() {
      if (featureListModule == null) {
        throw new IllegalStateException(FeatureListModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeatureListComponent(this);
    }

    public Builder featureListModule(FeatureListModule featureListModule) {
      // A null module fails here with a NullPointerException, before build() is reached.
      this.featureListModule = Preconditions.checkNotNull(featureListModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Forwards each get() to the application component, so the RxBus is whatever that component
   * returns at the time of the call.
   */
  private static class com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus implements Provider<RxBus> {
    private final ApplicationComponent applicationComponent;

    com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RxBus get() {
      // Turns a null RxBus into a NullPointerException with this message, so null never reaches
      // the presenter factory.
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
