/*
 * Assembles the presenter and adapter of a GameRecommActivity with the Dagger library. The Builder
 * takes a GameRecommModule and an ApplicationComponent. build() rejects a missing input, and
 * initialize() links an RxBus lookup into the module's presenter factory. Both the presenter and
 * the adapter are created lazily, at most once per component, and inject() copies them into the
 * activity.
 */
package com.raldanor.mvp.module.home.component;

import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.home.GameRecommActivity;
import com.raldanor.mvp.module.home.GameRecommActivity_MembersInjector;
import com.raldanor.mvp.module.home.adapter.GameRecommAdapter;
import com.raldanor.mvp.module.home.module.GameRecommModule;
import com.raldanor.mvp.module.home.module.GameRecommModule_ProvideGameRecommAdapterFactory;
import com.raldanor.mvp.module.home.module.GameRecommModule_ProvideGameRecommPresenterFactory;
import com.raldanor.mvp.module.home.presenter.GameRecommPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGameRecommComponent implements GameRecommComponent {
  /**
   * Reads the RxBus from the application component on each get(); it is not read when the
   * component is built.
   */
  private Provider<RxBus> getRxBusProvider;

  /**
   * Caches the first presenter it creates and returns it on every later request from this
   * component.
   */
  private Provider<GameRecommPresenter> provideGameRecommPresenterProvider;

  private Provider<GameRecommAdapter> provideGameRecommAdapterProvider;

  private MembersInjector<GameRecommActivity> gameRecommActivityMembersInjector;

  private DaggerGameRecommComponent(Builder builder) {
    // This is evaluated only with assertions enabled. The private constructor is reached only
    // through Builder.build().
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Has to exist before the presenter factory is created on the next statement, since that
    // factory is given this field.
    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(builder.applicationComponent);

    this.provideGameRecommPresenterProvider =
        DoubleCheck.provider(
            GameRecommModule_ProvideGameRecommPresenterFactory.create(builder.gameRecommModule, getRxBusProvider));

    // The adapter factory takes only the module; unlike the presenter, it receives no RxBus.
    this.provideGameRecommAdapterProvider =
        DoubleCheck.provider(
            GameRecommModule_ProvideGameRecommAdapterFactory.create(builder.gameRecommModule));

    // Depends on both cached providers, so it is assigned after them.
    this.gameRecommActivityMembersInjector =
        GameRecommActivity_MembersInjector.create(provideGameRecommPresenterProvider, provideGameRecommAdapterProvider);
  }

  @Override
  public void inject(GameRecommActivity activity) {
    // Sets the activity's injected members. A second activity injected by this same component
    // receives the identical presenter and adapter.
    gameRecommActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private GameRecommModule gameRecommModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException if either input was never supplied. The module is tested
     * before the application component.
     */
    public DaggerGameRecommComponent build() {
      if (gameRecommModule == null) {
        throw new IllegalStateException(GameRecommModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGameRecommComponent(this);
    }

    public Builder gameRecommModule(GameRecommModule gameRecommModule) {
      // Null is rejected immediately with a NullPointerException rather than being left for
      // build() to report.
      this.gameRecommModule = Preconditions.checkNotNull(gameRecommModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Bridges the application component's getRxBus() method to the Provider interface that the
   * presenter factory expects.
   */
  private static class com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus implements Provider<RxBus> {
    private final ApplicationComponent applicationComponent;

    com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RxBus get() {
      // A null result from getRxBus() raises a NullPointerException with this message instead of
      // being handed on.
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
