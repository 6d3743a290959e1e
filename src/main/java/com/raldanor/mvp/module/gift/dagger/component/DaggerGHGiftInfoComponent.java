/*
 * Wires a GHGiftInfoActivity to its presenter. The builder collects a GHGiftInfoModule and an
 * ApplicationComponent. The constructor then turns the application component's DaoSession and
 * RxBus into providers and passes them to the module's presenter factory. It wraps that factory in
 * a caching provider and gives it to the members injector that inject uses.
 */
package com.raldanor.mvp.module.gift.dagger.component;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.gift.dagger.module.GHGiftInfoModule;
import com.raldanor.mvp.module.gift.dagger.module.GHGiftInfoModule_ProvideGHGiftInfoPresenterFactory;
import com.raldanor.mvp.module.gift.presenter.GHGiftInfoPresenter;
import com.raldanor.mvp.module.gift.widget.gh.GHGiftInfoActivity;
import com.raldanor.mvp.module.gift.widget.gh.GHGiftInfoActivity_MembersInjector;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGHGiftInfoComponent implements GHGiftInfoComponent {
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<RxBus> getRxBusProvider;

  /**
   * Wrapped in DoubleCheck, so the first get creates the presenter and every later get on this
   * component returns that same instance.
   */
  private Provider<GHGiftInfoPresenter> provideGHGiftInfoPresenterProvider;

  private MembersInjector<GHGiftInfoActivity> gHGiftInfoActivityMembersInjector;

  private DaggerGHGiftInfoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Both adapter providers must exist before the presenter factory is created, because the
    // factory takes them as arguments.
    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
            builder.applicationComponent);

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    this.provideGHGiftInfoPresenterProvider =
        DoubleCheck.provider(
            GHGiftInfoModule_ProvideGHGiftInfoPresenterFactory.create(builder.gHGiftInfoModule, getDaoSessionProvider, getRxBusProvider));

    // Built last because it depends on the cached presenter provider. Two activities injected
    // through one component therefore share one presenter.
    this.gHGiftInfoActivityMembersInjector =
        GHGiftInfoActivity_MembersInjector.create(provideGHGiftInfoPresenterProvider);
  }

  @Override
  public void inject(GHGiftInfoActivity activity) {
    gHGiftInfoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private GHGiftInfoModule gHGiftInfoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing dependency throws IllegalStateException naming its class. The module is checked
     * first, so if both are missing, only the module is reported.
     */
    public GHGiftInfoComponent build() {
      if (gHGiftInfoModule == null) {
        throw new IllegalStateException(GHGiftInfoModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGHGiftInfoComponent(this);
    }

    public Builder gHGiftInfoModule(GHGiftInfoModule gHGiftInfoModule) {
      // checkNotNull throws NullPointerException for a null argument, so a null is rejected here
      // instead of in build. Setting the module again replaces the earlier one.
      this.gHGiftInfoModule = Preconditions.checkNotNull(gHGiftInfoModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts getDaoSession to a Provider without caching, so each get asks the application component
   * again. A null result fails with NullPointerException and the message below.
   */
  private static class com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession
      implements Provider<DaoSession> {
    private final ApplicationComponent applicationComponent;

    com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DaoSession get() {
      return Preconditions.checkNotNull(
          applicationComponent.getDaoSession(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts getRxBus in the same uncached way. A null bus fails here instead of reaching the
   * presenter.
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
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
