/*
 * Builds the dependency graph for the second game detail screen from a GameDetailSecondModule and
 * the shared ApplicationComponent. The DaoSession and the RxBus are fetched from the application
 * component through bridge providers and go into the module's presenter factory. That presenter
 * and the GameDetailRecycleAdapter are memoized with DoubleCheck, so one instance of each serves
 * all inject calls on this component. inject() gives both to GameDetailSecondActivity's members
 * injector. build() throws IllegalStateException unless both builder inputs were set.
 */
package com.raldanor.mvp.module.game.components;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.game.GameDetailSecondActivity;
import com.raldanor.mvp.module.game.GameDetailSecondActivity_MembersInjector;
import com.raldanor.mvp.module.game.adapter.GameDetailRecycleAdapter;
import com.raldanor.mvp.module.game.module.GameDetailSecondModule;
import com.raldanor.mvp.module.game.module.GameDetailSecondModule_ProvideGameDetailRecycleAdapterFactory;
import com.raldanor.mvp.module.game.module.GameDetailSecondModule_ProvideVideosPresenterFactory;
import com.raldanor.mvp.module.game.presenter.GameDetailSecondPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGameDetailSecondComponent implements GameDetailSecondComponent {
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<RxBus> getRxBusProvider;

  private Provider<GameDetailSecondPresenter> provideVideosPresenterProvider;

  private Provider<GameDetailRecycleAdapter> provideGameDetailRecycleAdapterProvider;

  private MembersInjector<GameDetailSecondActivity> gameDetailSecondActivityMembersInjector;

  /**
   * Private: construction goes through Builder.build(), so neither input can be null here.
   */
  private DaggerGameDetailSecondComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // This only creates a bridge; getDaoSession() is called later, when the presenter's factory
    // first runs.
    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(builder.applicationComponent);

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(builder.applicationComponent);

    // Combines the session and the bus into the presenter; DoubleCheck calls the module once, on
    // the first get(), and caches the result.
    this.provideVideosPresenterProvider =
        DoubleCheck.provider(
            GameDetailSecondModule_ProvideVideosPresenterFactory.create(builder.gameDetailSecondModule, getDaoSessionProvider, getRxBusProvider));

    // The adapter factory takes only the module; it is memoized separately from the presenter.
    this.provideGameDetailRecycleAdapterProvider =
        DoubleCheck.provider(
            GameDetailSecondModule_ProvideGameDetailRecycleAdapterFactory.create(builder.gameDetailSecondModule));

    // Must run last, since create reads the two provider fields as they are now and would get
    // nulls if they were not yet assigned.
    this.gameDetailSecondActivityMembersInjector =
        GameDetailSecondActivity_MembersInjector.create(provideVideosPresenterProvider, provideGameDetailRecycleAdapterProvider);
  }

  @Override
  public void inject(GameDetailSecondActivity gameDetailActivity) {
    gameDetailSecondActivityMembersInjector.injectMembers(gameDetailActivity);
  }

  public static final class Builder {
    private GameDetailSecondModule gameDetailSecondModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails fast with a message naming the missing type, for example "...GameDetailSecondModule
     * must be set", before any provider is built.
     */
    public DaggerGameDetailSecondComponent build() {
      if (gameDetailSecondModule == null) {
        throw new IllegalStateException(GameDetailSecondModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGameDetailSecondComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException; the latest value set wins.
     */
    public Builder gameDetailSecondModule(GameDetailSecondModule gameDetailSecondModule) {
      this.gameDetailSecondModule = Preconditions.checkNotNull(gameDetailSecondModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Forwards to ApplicationComponent.getDaoSession() on every get() and throws a
   * NullPointerException with a fixed message if it returns null.
   */
  private static class com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession implements Provider<DaoSession> {
    private final ApplicationComponent applicationComponent;

    com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DaoSession get() {
      return Preconditions.checkNotNull(
          applicationComponent.getDaoSession(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getRxBus() each time, under the same null rule as the session bridge.
   */
  private static class com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus implements Provider<RxBus> {
    private final ApplicationComponent applicationComponent;

    com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RxBus get() {
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
