/*
 * Assembles the game detail screen's dependencies from a GameDetailModule and the app-wide
 * ApplicationComponent. Two bridge providers read the DaoSession and the RxBus from the
 * application component and feed the module's presenter factory. The presenter and the recycler
 * adapter are each wrapped in DoubleCheck, so each is made once per component and shared by every
 * inject call. inject() passes these two to the activity's members injector. Both builder inputs
 * must be set before build(), which otherwise throws IllegalStateException.
 */
package com.raldanor.mvp.module.game.components;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.game.GameDetailActivity;
import com.raldanor.mvp.module.game.GameDetailActivity_MembersInjector;
import com.raldanor.mvp.module.game.adapter.GameDetailRecycleAdapter;
import com.raldanor.mvp.module.game.module.GameDetailModule;
import com.raldanor.mvp.module.game.module.GameDetailModule_ProvideGameDetailRecycleAdapterFactory;
import com.raldanor.mvp.module.game.module.GameDetailModule_ProvideVideosPresenterFactory;
import com.raldanor.mvp.module.game.presenter.GameDetailPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGameDetailComponent implements GameDetailComponent {
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<RxBus> getRxBusProvider;

  private Provider<GameDetailPresenter> provideVideosPresenterProvider;

  private Provider<GameDetailRecycleAdapter> provideGameDetailRecycleAdapterProvider;

  private MembersInjector<GameDetailActivity> gameDetailActivityMembersInjector;

  /**
   * Reachable only through Builder.build(), which has already ensured that both inputs are
   * present.
   */
  private DaggerGameDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Nothing is read from the application component yet; the session is fetched only when the
    // presenter is first built.
    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(builder.applicationComponent);

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(builder.applicationComponent);

    // The presenter needs both the session and the bus; DoubleCheck runs the factory on the first
    // get() and returns that same instance afterwards.
    this.provideVideosPresenterProvider =
        DoubleCheck.provider(
            GameDetailModule_ProvideVideosPresenterFactory.create(builder.gameDetailModule, getDaoSessionProvider, getRxBusProvider));

    // The adapter depends only on the module, so building it never touches the application
    // component.
    this.provideGameDetailRecycleAdapterProvider =
        DoubleCheck.provider(
            GameDetailModule_ProvideGameDetailRecycleAdapterFactory.create(builder.gameDetailModule));

    // Has to follow the assignments above, because create captures the current provider fields,
    // which would be null if this ran first.
    this.gameDetailActivityMembersInjector =
        GameDetailActivity_MembersInjector.create(provideVideosPresenterProvider, provideGameDetailRecycleAdapterProvider);
  }

  @Override
  public void inject(GameDetailActivity gameDetailActivity) {
    gameDetailActivityMembersInjector.injectMembers(gameDetailActivity);
  }

  public static final class Builder {
    private GameDetailModule gameDetailModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Returns the concrete component type; a missing input gives IllegalStateException with a
     * message such as "...GameDetailModule must be set".
     */
    public DaggerGameDetailComponent build() {
      if (gameDetailModule == null) {
        throw new IllegalStateException(GameDetailModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGameDetailComponent(this);
    }

    /**
     * A null module fails at once with a NullPointerException; calling this again replaces the
     * earlier module.
     */
    public Builder gameDetailModule(GameDetailModule gameDetailModule) {
      this.gameDetailModule = Preconditions.checkNotNull(gameDetailModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Each get() asks the application component again; a null session becomes a NullPointerException
   * instead of reaching the presenter.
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
   * Same bridge for the bus: re-read on each get(), and a null result fails with a fixed message.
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
