/*
 * Supplies the game list screen with its presenter and adapter from a GameListModule and the
 * shared ApplicationComponent. Only the RxBus comes from the application component, through a
 * bridge provider that feeds the module's presenter factory. The presenter and the GameListAdapter
 * are wrapped in DoubleCheck, so each is built once per component and reused by every inject call.
 * inject() hands them to GameListActivity's members injector. build() requires both inputs to have
 * been set.
 */
package com.raldanor.mvp.module.game.components;

import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.game.GameListActivity;
import com.raldanor.mvp.module.game.GameListActivity_MembersInjector;
import com.raldanor.mvp.module.game.adapter.GameListAdapter;
import com.raldanor.mvp.module.game.module.GameListModule;
import com.raldanor.mvp.module.game.module.GameListModule_ProvideGameListAdapterFactory;
import com.raldanor.mvp.module.game.module.GameListModule_ProvideGameListPresenterFactory;
import com.raldanor.mvp.module.game.presenter.GameListPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGameListComponent implements GameListComponent {
  private Provider<RxBus> getRxBusProvider;

  private Provider<GameListPresenter> provideGameListPresenterProvider;

  private Provider<GameListAdapter> provideGameListAdapterProvider;

  private MembersInjector<GameListActivity> gameListActivityMembersInjector;

  /**
   * Only Builder.build() calls this, after confirming that both inputs are set.
   */
  private DaggerGameListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Creates the bridge only; getRxBus() is first called when the presenter is built.
    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(builder.applicationComponent);

    // The first get() builds the presenter from the bus, and every later call returns that same
    // presenter.
    this.provideGameListPresenterProvider =
        DoubleCheck.provider(
            GameListModule_ProvideGameListPresenterFactory.create(builder.gameListModule, getRxBusProvider));

    // Memoized on its own; the adapter needs only the module.
    this.provideGameListAdapterProvider =
        DoubleCheck.provider(
            GameListModule_ProvideGameListAdapterFactory.create(builder.gameListModule));

    // Placed after the provider assignments because create keeps the field values it is given,
    // which would be null if this ran earlier.
    this.gameListActivityMembersInjector =
        GameListActivity_MembersInjector.create(provideGameListPresenterProvider, provideGameListAdapterProvider);
  }

  @Override
  public void inject(GameListActivity gameListActivity) {
    gameListActivityMembersInjector.injectMembers(gameListActivity);
  }

  public static final class Builder {
    private GameListModule gameListModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing input throws IllegalStateException with a message such as "...GameListModule must
     * be set".
     */
    public DaggerGameListComponent build() {
      if (gameListModule == null) {
        throw new IllegalStateException(GameListModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGameListComponent(this);
    }

    /**
     * A null argument throws a NullPointerException right away; calling again replaces the module.
     */
    public Builder gameListModule(GameListModule gameListModule) {
      this.gameListModule = Preconditions.checkNotNull(gameListModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Asks the application component for the bus on each get() and throws a NullPointerException
   * with a fixed message if it returns null.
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
