/*
 * Wires a GhMainGiftSYFragment to a GhMainGiftSYPresenter. The builder requires a
 * GhMainGiftSYModule and an ApplicationComponent. The constructor then adapts the application
 * component's DaoSession and RxBus into providers for the module's presenter factory. It wraps
 * that factory in a caching provider, which feeds the fragment's members injector used by inject.
 */
package com.raldanor.mvp.module.gift.dagger.component;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.gift.dagger.module.GhMainGiftSYModule;
import com.raldanor.mvp.module.gift.dagger.module.GhMainGiftSYModule_ProvideGhMainGiftSYPresenterFactory;
import com.raldanor.mvp.module.gift.presenter.GhMainGiftSYPresenter;
import com.raldanor.mvp.module.gift.widget.gh.GhMainGiftSYFragment;
import com.raldanor.mvp.module.gift.widget.gh.GhMainGiftSYFragment_MembersInjector;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGhMainGiftSYComponent implements GhMainGiftSYComponent {
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<RxBus> getRxBusProvider;

  /**
   * DoubleCheck keeps the first presenter it creates, so every later get on this component returns
   * the same instance.
   */
  private Provider<GhMainGiftSYPresenter> provideGhMainGiftSYPresenterProvider;

  private MembersInjector<GhMainGiftSYFragment> ghMainGiftSYFragmentMembersInjector;

  private DaggerGhMainGiftSYComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The DaoSession and RxBus providers come first because the presenter factory is constructed
    // from them.
    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
            builder.applicationComponent);

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    this.provideGhMainGiftSYPresenterProvider =
        DoubleCheck.provider(
            GhMainGiftSYModule_ProvideGhMainGiftSYPresenterFactory.create(builder.ghMainGiftSYModule, getDaoSessionProvider, getRxBusProvider));

    // Needs the cached presenter provider, so it is created after it.
    this.ghMainGiftSYFragmentMembersInjector =
        GhMainGiftSYFragment_MembersInjector.create(provideGhMainGiftSYPresenterProvider);
  }

  @Override
  public void inject(GhMainGiftSYFragment fragment) {
    // Uses the members injector, so any fragment injected by this component gets the shared
    // presenter.
    ghMainGiftSYFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private GhMainGiftSYModule ghMainGiftSYModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Each dependency that was never set throws IllegalStateException with its class name. For
     * example, leaving out the application component reports ApplicationComponent. The module
     * check runs first.
     */
    public GhMainGiftSYComponent build() {
      if (ghMainGiftSYModule == null) {
        throw new IllegalStateException(GhMainGiftSYModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGhMainGiftSYComponent(this);
    }

    public Builder ghMainGiftSYModule(GhMainGiftSYModule ghMainGiftSYModule) {
      // Null throws NullPointerException here, so a null can't be stored. The last module passed
      // wins.
      this.ghMainGiftSYModule = Preconditions.checkNotNull(ghMainGiftSYModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts getDaoSession without caching, so each get calls the application component again. A
   * null result throws NullPointerException with the message below.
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
   * Same uncached adapter for getRxBus, which stops a null bus before it reaches the presenter.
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
