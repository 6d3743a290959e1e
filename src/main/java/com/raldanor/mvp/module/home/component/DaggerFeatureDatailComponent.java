/*
 * Builds the injector for FeatureDetailActivity. The Builder collects a FeatureDetailModule and an
 * ApplicationComponent, build refuses to run if either is missing, and initialize wires the
 * providers once. The RxBus comes from the application component and feeds the module's presenter
 * factory, while the head view and adapter come from the module alone. The presenter, head view
 * and adapter are each wrapped in DoubleCheck, so one component instance hands out the same object
 * every time. inject passes the activity to a members injector that holds these three providers.
 */
package com.raldanor.mvp.module.home.component;

import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.home.FeatureDetailActivity;
import com.raldanor.mvp.module.home.FeatureDetailActivity_MembersInjector;
import com.raldanor.mvp.module.home.adapter.FeatureDetailAdapter;
import com.raldanor.mvp.module.home.module.FeatureDetailModule;
import com.raldanor.mvp.module.home.module.FeatureDetailModule_ProvideFeatureDetailAdapterFactory;
import com.raldanor.mvp.module.home.module.FeatureDetailModule_ProvideFeatureDetailPresenterFactory;
import com.raldanor.mvp.module.home.module.FeatureDetailModule_ProvideFeatureHeadViewFactory;
import com.raldanor.mvp.module.home.presenter.FeatureDetailPresenter;
import com.raldanor.mvp.rxbus.RxBus;
import com.raldanor.mvp.widget.FeatureHeadView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFeatureDatailComponent implements FeatureDatailComponent {
  private Provider<RxBus> getRxBusProvider;

  private Provider<FeatureDetailPresenter> provideFeatureDetailPresenterProvider;

  private Provider<FeatureHeadView> provideFeatureHeadViewProvider;

  private Provider<FeatureDetailAdapter> provideFeatureDetailAdapterProvider;

  private MembersInjector<FeatureDetailActivity> featureDetailActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, after both dependencies have been checked.
   */
  private DaggerFeatureDatailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Wraps the application component's getRxBus as a Provider, so the presenter factory fetches
    // the bus only when it builds a presenter.
    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(builder.applicationComponent);

    // DoubleCheck caches the first presenter it creates, so repeated injections from this
    // component get that same instance.
    this.provideFeatureDetailPresenterProvider =
        DoubleCheck.provider(
            FeatureDetailModule_ProvideFeatureDetailPresenterFactory.create(builder.featureDetailModule, getRxBusProvider));

    this.provideFeatureHeadViewProvider =
        DoubleCheck.provider(
            FeatureDetailModule_ProvideFeatureHeadViewFactory.create(builder.featureDetailModule));

    this.provideFeatureDetailAdapterProvider =
        DoubleCheck.provider(
            FeatureDetailModule_ProvideFeatureDetailAdapterFactory.create(builder.featureDetailModule));

    // The providers are passed in the order the activity's injector create method expects them:
    // presenter, head view, adapter.
    this.featureDetailActivityMembersInjector =
        FeatureDetailActivity_MembersInjector.create(provideFeatureDetailPresenterProvider, provideFeatureHeadViewProvider, provideFeatureDetailAdapterProvider);
  }

  @Override
  public void inject(FeatureDetailActivity activity) {
    featureDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FeatureDetailModule featureDetailModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both parts are required. For example, calling only applicationComponent before build throws
     * IllegalStateException naming FeatureDetailModule's class.
     */
    public DaggerFeatureDatailComponent build() {
      if (featureDetailModule == null) {
        throw new IllegalStateException(FeatureDetailModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeatureDatailComponent(this);
    }

    public Builder featureDetailModule(FeatureDetailModule featureDetailModule) {
      // A null module is rejected right here by checkNotNull instead of later in build.
      this.featureDetailModule = Preconditions.checkNotNull(featureDetailModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  private static class com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus implements Provider<RxBus> {
    private final ApplicationComponent applicationComponent;

    com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RxBus get() {
      // A null RxBus from the application component throws NullPointerException with this message
      // on every get call.
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
