/*
 * Supplies an H5HistoryActivity with its presenter and adapter through the Dagger library. The
 * Builder requires an H5HistoryModule and an ApplicationComponent, and build() checks that both
 * are set before constructing the component. initialize() passes a Provider over the application's
 * RxBus to the module's presenter factory. The resulting presenter and adapter are each cached
 * once per component, and inject() places them into the activity.
 */
package com.raldanor.mvp.module.home.component;

import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.home.H5HistoryActivity;
import com.raldanor.mvp.module.home.H5HistoryActivity_MembersInjector;
import com.raldanor.mvp.module.home.adapter.H5HistoryAdapter;
import com.raldanor.mvp.module.home.module.H5HistoryModule;
import com.raldanor.mvp.module.home.module.H5HistoryModule_ProvideH5HistoryAdapterFactory;
import com.raldanor.mvp.module.home.module.H5HistoryModule_ProvideH5HistoryPresenterFactory;
import com.raldanor.mvp.module.home.presenter.H5HistoryPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerH5HistoryComponent implements H5HistoryComponent {
  /**
   * Wraps ApplicationComponent.getRxBus() as a Provider; the RxBus is looked up only when get() is
   * called.
   */
  private Provider<RxBus> getRxBusProvider;

  /**
   * Memoized: the presenter is built on the first request and then reused by this component.
   */
  private Provider<H5HistoryPresenter> provideH5HistoryPresenterProvider;

  private Provider<H5HistoryAdapter> provideH5HistoryAdapterProvider;

  private MembersInjector<H5HistoryActivity> h5HistoryActivityMembersInjector;

  private DaggerH5HistoryComponent(Builder builder) {
    // This runs only with assertions enabled. Builder.build() is the only caller and never passes
    // null.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Must precede the presenter factory below, which is given this provider; swapping them would
    // pass it null.
    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(builder.applicationComponent);

    this.provideH5HistoryPresenterProvider =
        DoubleCheck.provider(
            H5HistoryModule_ProvideH5HistoryPresenterFactory.create(builder.h5HistoryModule, getRxBusProvider));

    // The adapter depends only on the module, not on the RxBus.
    this.provideH5HistoryAdapterProvider =
        DoubleCheck.provider(
            H5HistoryModule_ProvideH5HistoryAdapterFactory.create(builder.h5HistoryModule));

    // Assigned last because it captures the two provider fields above.
    this.h5HistoryActivityMembersInjector =
        H5HistoryActivity_MembersInjector.create(provideH5HistoryPresenterProvider, provideH5HistoryAdapterProvider);
  }

  @Override
  public void inject(H5HistoryActivity activity) {
    // Populates the activity's injected presenter and adapter. Each activity injected through one
    // component instance shares both objects.
    h5HistoryActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private H5HistoryModule h5HistoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException for a missing input, checking the module before the application
     * component.
     */
    public DaggerH5HistoryComponent build() {
      if (h5HistoryModule == null) {
        throw new IllegalStateException(H5HistoryModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerH5HistoryComponent(this);
    }

    public Builder h5HistoryModule(H5HistoryModule h5HistoryModule) {
      // Null fails fast with a NullPointerException at the setter.
      this.h5HistoryModule = Preconditions.checkNotNull(h5HistoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Defers to the application component on every get(), so the RxBus returned reflects that
   * component at call time.
   */
  private static class com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus implements Provider<RxBus> {
    private final ApplicationComponent applicationComponent;

    com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RxBus get() {
      // Converts a null RxBus into a NullPointerException with this message.
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
