/*
 * Builds the object graph for a GameReserveActivity with the Dagger library. A Builder gathers a
 * GameReserveModule and an ApplicationComponent. The component's constructor runs initialize(),
 * which wraps the application's RxBus in a Provider and feeds it to the module's presenter
 * factory. The presenter and adapter providers are memoized, so one component hands out a single
 * presenter and a single adapter. inject() applies them to an activity.
 */
package com.raldanor.mvp.module.home.component;

import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.home.GameReserveActivity;
import com.raldanor.mvp.module.home.GameReserveActivity_MembersInjector;
import com.raldanor.mvp.module.home.adapter.GameReserveAdapter;
import com.raldanor.mvp.module.home.module.GameReserveModule;
import com.raldanor.mvp.module.home.module.GameReserveModule_ProvideGameReserveAdapterFactory;
import com.raldanor.mvp.module.home.module.GameReserveModule_ProvideGameReservePresenterFactory;
import com.raldanor.mvp.module.home.presenter.GameReservePresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGameReserveComponent implements GameReserveComponent {
  /**
   * Lazily delegates to ApplicationComponent.getRxBus() whenever the presenter factory asks for an
   * RxBus.
   */
  private Provider<RxBus> getRxBusProvider;

  /**
   * Returns the same GameReservePresenter for the life of this component once the first one is
   * made.
   */
  private Provider<GameReservePresenter> provideGameReservePresenterProvider;

  private Provider<GameReserveAdapter> provideGameReserveAdapterProvider;

  private MembersInjector<GameReserveActivity> gameReserveActivityMembersInjector;

  private DaggerGameReserveComponent(Builder builder) {
    // Checked only under -ea. The builder is never null here, because only build() calls this
    // constructor.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned first because the presenter factory two statements down takes this provider as an
    // argument.
    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(builder.applicationComponent);

    // The DoubleCheck wrapper makes the module's presenter method run once per component, on the
    // first get().
    this.provideGameReservePresenterProvider =
        DoubleCheck.provider(
            GameReserveModule_ProvideGameReservePresenterFactory.create(builder.gameReserveModule, getRxBusProvider));

    this.provideGameReserveAdapterProvider =
        DoubleCheck.provider(
            GameReserveModule_ProvideGameReserveAdapterFactory.create(builder.gameReserveModule));

    // Needs the presenter and adapter providers to be non-null, so it is assigned after both.
    this.gameReserveActivityMembersInjector =
        GameReserveActivity_MembersInjector.create(provideGameReservePresenterProvider, provideGameReserveAdapterProvider);
  }

  @Override
  public void inject(GameReserveActivity activity) {
    // Injects the activity's presenter and adapter fields from the cached providers. Repeat calls
    // on this component reuse the same objects.
    gameReserveActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private GameReserveModule gameReserveModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Requires both the module and the application component. With neither set, the module's
     * missing-input message is the one thrown.
     */
    public DaggerGameReserveComponent build() {
      if (gameReserveModule == null) {
        throw new IllegalStateException(GameReserveModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGameReserveComponent(this);
    }

    public Builder gameReserveModule(GameReserveModule gameReserveModule) {
      // A null argument throws a NullPointerException here, so build() only ever sees null when
      // this setter was never called.
      this.gameReserveModule = Preconditions.checkNotNull(gameReserveModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Calls through to the application component on each get(); it holds no RxBus of its own.
   */
  private static class com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus implements Provider<RxBus> {
    private final ApplicationComponent applicationComponent;

    com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RxBus get() {
      // Refuses a null RxBus with a NullPointerException that carries this message.
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
