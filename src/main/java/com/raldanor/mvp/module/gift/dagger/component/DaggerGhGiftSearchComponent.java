/*
 * Wires a GhGiftSearchActivity to a GhGiftSearchPresenter. The builder requires a
 * GhGiftSearchModule and an ApplicationComponent. initialize adapts the application component's
 * DaoSession and RxBus into providers and feeds them to the module's factory. It wraps the result
 * in a caching provider and gives that to the activity's members injector, which inject calls.
 */
package com.raldanor.mvp.module.gift.dagger.component;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.gift.dagger.module.GhGiftSearchModule;
import com.raldanor.mvp.module.gift.dagger.module.GhGiftSearchModule_ProvideGhMainGiftH5PresenterFactory;
import com.raldanor.mvp.module.gift.presenter.GhGiftSearchPresenter;
import com.raldanor.mvp.module.gift.widget.gh.GhGiftSearchActivity;
import com.raldanor.mvp.module.gift.widget.gh.GhGiftSearchActivity_MembersInjector;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGhGiftSearchComponent implements GhGiftSearchComponent {
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<RxBus> getRxBusProvider;

  /**
   * DoubleCheck memoizes the first presenter created, so every injection through this component
   * instance receives the same one. A new component builds a new presenter.
   */
  private Provider<GhGiftSearchPresenter> provideGhMainGiftH5PresenterProvider;

  private MembersInjector<GhGiftSearchActivity> ghGiftSearchActivityMembersInjector;

  private DaggerGhGiftSearchComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These two assignments must come before the presenter factory, which receives them as
    // arguments.
    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
            builder.applicationComponent);

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    this.provideGhMainGiftH5PresenterProvider =
        DoubleCheck.provider(
            GhGiftSearchModule_ProvideGhMainGiftH5PresenterFactory.create(builder.ghGiftSearchModule, getDaoSessionProvider, getRxBusProvider));

    // Depends on the cached presenter provider, so it is created after it.
    this.ghGiftSearchActivityMembersInjector =
        GhGiftSearchActivity_MembersInjector.create(provideGhMainGiftH5PresenterProvider);
  }

  @Override
  public void inject(GhGiftSearchActivity activity) {
    ghGiftSearchActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private GhGiftSearchModule ghGiftSearchModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Each missing dependency throws IllegalStateException with its canonical class name. For
     * example, omitting only the module reports GhGiftSearchModule. The module check runs before
     * the application component check.
     */
    public GhGiftSearchComponent build() {
      if (ghGiftSearchModule == null) {
        throw new IllegalStateException(GhGiftSearchModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGhGiftSearchComponent(this);
    }

    public Builder ghGiftSearchModule(GhGiftSearchModule ghGiftSearchModule) {
      // A null argument throws NullPointerException immediately. A second call overwrites the
      // first module.
      this.ghGiftSearchModule = Preconditions.checkNotNull(ghGiftSearchModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Not cached: every get calls getDaoSession on the application component. A null return throws
   * NullPointerException with the message below, instead of handing null to the factory.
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
   * The same uncached adapter for getRxBus, which rejects a null bus in the same way.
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
