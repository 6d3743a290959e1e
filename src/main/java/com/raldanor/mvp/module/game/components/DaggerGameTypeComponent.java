/*
 * Builds the dependency graph for GameTypeFragment from a GameTypeModule and an
 * ApplicationComponent. Both must be given to the Builder before build() succeeds. The application
 * component supplies the RxBus and the DaoSession, and the module combines them into the
 * GameTypePresenter. The module also creates three adapters: recommendation, type and type-tag.
 * inject() passes the presenter and the three adapters to the fragment through its members
 * injector. Everything made by the module is wrapped in DoubleCheck, so a single component
 * instance reuses the first presenter and the first adapters it creates.
 */
package com.raldanor.mvp.module.game.components;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.game.GameTypeFragment;
import com.raldanor.mvp.module.game.GameTypeFragment_MembersInjector;
import com.raldanor.mvp.module.game.adapter.GameRecomAdapter;
import com.raldanor.mvp.module.game.adapter.GameTypeAdapter;
import com.raldanor.mvp.module.game.adapter.GameTypeTagAdapter;
import com.raldanor.mvp.module.game.module.GameTypeModule;
import com.raldanor.mvp.module.game.module.GameTypeModule_ProvideGameRecomAdapterFactory;
import com.raldanor.mvp.module.game.module.GameTypeModule_ProvideGameTypeAdapterFactory;
import com.raldanor.mvp.module.game.module.GameTypeModule_ProvideGameTypeTagAdapterFactory;
import com.raldanor.mvp.module.game.module.GameTypeModule_ProvideVideosPresenterFactory;
import com.raldanor.mvp.module.game.presenter.GameTypePresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGameTypeComponent implements GameTypeComponent {
  /**
   * This provider and the DaoSession provider below are uncached pass-throughs. Every get() asks
   * the application component again, so sharing depends on what that component returns.
   */
  private Provider<RxBus> getRxBusProvider;

  private Provider<DaoSession> getDaoSessionProvider;

  /**
   * Yields the GameTypePresenter. DoubleCheck keeps the first instance for the life of this
   * component.
   */
  private Provider<GameTypePresenter> provideVideosPresenterProvider;

  private Provider<GameRecomAdapter> provideGameRecomAdapterProvider;

  private Provider<GameTypeAdapter> provideGameTypeAdapterProvider;

  private Provider<GameTypeTagAdapter> provideGameTypeTagAdapterProvider;

  private MembersInjector<GameTypeFragment> gameTypeFragmentMembersInjector;

  private DaggerGameTypeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Both application-level providers are built before the presenter provider, which captures
    // them. If they were assigned later, the factory would receive null.
    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(builder.applicationComponent);

    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(builder.applicationComponent);

    // The factory takes the RxBus first and the DaoSession second. Swapping the two would not
    // compile, because their types differ.
    this.provideVideosPresenterProvider =
        DoubleCheck.provider(
            GameTypeModule_ProvideVideosPresenterFactory.create(builder.gameTypeModule, getRxBusProvider, getDaoSessionProvider));

    // The three adapter providers depend only on the module, so their order among themselves is
    // free. All of them must still come before the members injector.
    this.provideGameRecomAdapterProvider =
        DoubleCheck.provider(
            GameTypeModule_ProvideGameRecomAdapterFactory.create(builder.gameTypeModule));

    this.provideGameTypeAdapterProvider =
        DoubleCheck.provider(
            GameTypeModule_ProvideGameTypeAdapterFactory.create(builder.gameTypeModule));

    this.provideGameTypeTagAdapterProvider =
        DoubleCheck.provider(
            GameTypeModule_ProvideGameTypeTagAdapterFactory.create(builder.gameTypeModule));

    // The members injector captures the four providers as they are at this point. That is why this
    // assignment comes last.
    this.gameTypeFragmentMembersInjector =
        GameTypeFragment_MembersInjector.create(provideVideosPresenterProvider, provideGameRecomAdapterProvider, provideGameTypeAdapterProvider, provideGameTypeTagAdapterProvider);
  }

  @Override
  public void inject(GameTypeFragment gameTypeFragment) {
    gameTypeFragmentMembersInjector.injectMembers(gameTypeFragment);
  }

  public static final class Builder {
    private GameTypeModule gameTypeModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks run in field order. A builder with nothing set reports GameTypeModule as missing
     * first.
     */
    public DaggerGameTypeComponent build() {
      if (gameTypeModule == null) {
        throw new IllegalStateException(GameTypeModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGameTypeComponent(this);
    }

    /**
     * Null is rejected here with NullPointerException, and calling this again replaces the earlier
     * module.
     */
    public Builder gameTypeModule(GameTypeModule gameTypeModule) {
      this.gameTypeModule = Preconditions.checkNotNull(gameTypeModule);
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
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps getDaoSession() on the application component. A null result is turned into a
   * NullPointerException at the moment the presenter is first built.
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
}
