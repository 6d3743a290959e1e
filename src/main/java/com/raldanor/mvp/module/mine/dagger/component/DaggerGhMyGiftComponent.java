/*
 * Builds the gift screen's object graph. Builder requires a GhMyGiftModule and an
 * ApplicationComponent. initialize turns the application component's DaoSession and RxBus getters
 * into providers that feed the module's presenter factory, and wraps that factory in a
 * single-instance cache. The cache goes to the members injector that inject uses on a
 * GhMyGiftActivity, so each built component owns one presenter.
 */
package com.raldanor.mvp.module.mine.dagger.component;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mine.dagger.module.GhMyGiftModule;
import com.raldanor.mvp.module.mine.dagger.module.GhMyGiftModule_ProvideGhMyGiftPresenterFactory;
import com.raldanor.mvp.module.mine.presenter.GhMyGiftPresenter;
import com.raldanor.mvp.module.mine.widget.GhMyGiftActivity;
import com.raldanor.mvp.module.mine.widget.GhMyGiftActivity_MembersInjector;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGhMyGiftComponent implements GhMyGiftComponent {
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<RxBus> getRxBusProvider;

  /**
   * Caching provider: whichever GhMyGiftActivity is injected first triggers creation, and all
   * injections through this component share the result.
   */
  private Provider<GhMyGiftPresenter> provideGhMyGiftPresenterProvider;

  private MembersInjector<GhMyGiftActivity> ghMyGiftActivityMembersInjector;

  /**
   * Private constructor; Builder.build is the only caller and validates both inputs beforehand.
   */
  private DaggerGhMyGiftComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each adapter only stores the application component reference; no DaoSession or RxBus is
    // fetched until a provider's get() runs.
    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
            builder.applicationComponent);

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    // Takes the builder's module plus the two adapters, which is why they are assigned above;
    // DoubleCheck guards the first creation with a lock.
    this.provideGhMyGiftPresenterProvider =
        DoubleCheck.provider(
            GhMyGiftModule_ProvideGhMyGiftPresenterFactory.create(builder.ghMyGiftModule, getDaoSessionProvider, getRxBusProvider));

    this.ghMyGiftActivityMembersInjector =
        GhMyGiftActivity_MembersInjector.create(provideGhMyGiftPresenterProvider);
  }

  /**
   * Delegates entirely to the members injector built in initialize, which the private constructor
   * guarantees has run before any caller holds the component.
   */
  @Override
  public void inject(GhMyGiftActivity ghMyGiftActivity) {
    ghMyGiftActivityMembersInjector.injectMembers(ghMyGiftActivity);
  }

  public static final class Builder {
    private GhMyGiftModule ghMyGiftModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Example: builder().ghMyGiftModule(m).build() with no application component throws
     * IllegalStateException "com.raldanor.mvp.injector.components.ApplicationComponent must be
     * set".
     */
    public GhMyGiftComponent build() {
      if (ghMyGiftModule == null) {
        throw new IllegalStateException(GhMyGiftModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGhMyGiftComponent(this);
    }

    /**
     * Null is rejected immediately with NullPointerException; the builder is returned so setters
     * can be chained in any order before build.
     */
    public Builder ghMyGiftModule(GhMyGiftModule ghMyGiftModule) {
      this.ghMyGiftModule = Preconditions.checkNotNull(ghMyGiftModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Resolves the DaoSession lazily by calling the application component on each get().
   */
  private static class com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession
      implements Provider<DaoSession> {
    private final ApplicationComponent applicationComponent;

    com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * A null return is turned into a NullPointerException with this message instead of being
     * passed on to the presenter factory.
     */
    @Override
    public DaoSession get() {
      return Preconditions.checkNotNull(
          applicationComponent.getDaoSession(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * RxBus counterpart of the adapter above, with the same null rejection.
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
