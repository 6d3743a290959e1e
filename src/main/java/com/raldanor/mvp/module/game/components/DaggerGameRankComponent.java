/*
 * Builds the dependency graph for GameRankThirdFragment. The Builder collects a GameRankModule and
 * an ApplicationComponent, and build() refuses to continue unless both are set. initialize() then
 * wires the providers: the RxBus comes from the application component, the module makes the
 * presenter from that bus, and the module also makes the adapter and the RankHeadView. inject()
 * hands the values of those three providers to the fragment through its members injector. The
 * presenter, adapter and head view providers are wrapped in DoubleCheck, so one component instance
 * returns the same instance of each however many times inject() is called.
 */
package com.raldanor.mvp.module.game.components;

import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.game.GameRankThirdFragment;
import com.raldanor.mvp.module.game.GameRankThirdFragment_MembersInjector;
import com.raldanor.mvp.module.game.adapter.GameRankAdapter;
import com.raldanor.mvp.module.game.module.GameRankModule;
import com.raldanor.mvp.module.game.module.GameRankModule_ProvideGameListAdapterFactory;
import com.raldanor.mvp.module.game.module.GameRankModule_ProvideGameRankPresenterFactory;
import com.raldanor.mvp.module.game.module.GameRankModule_ProvideRankHeadViewFactory;
import com.raldanor.mvp.module.game.presenter.GameRankPresenter;
import com.raldanor.mvp.rxbus.RxBus;
import com.raldanor.mvp.widget.RankHeadView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGameRankComponent implements GameRankComponent {
  /**
   * This provider is not cached, so each get() asks the application component for the bus again.
   */
  private Provider<RxBus> getRxBusProvider;

  private Provider<GameRankPresenter> provideGameRankPresenterProvider;

  private Provider<GameRankAdapter> provideGameListAdapterProvider;

  private Provider<RankHeadView> provideRankHeadViewProvider;

  private MembersInjector<GameRankThirdFragment> gameRankThirdFragmentMembersInjector;

  /**
   * Only Builder.build() reaches this constructor, and it has already rejected missing modules.
   * The assert only runs when JVM assertions are enabled.
   */
  private DaggerGameRankComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // This is assigned first because the presenter factory below captures this provider; moving it
    // later would pass null into that factory.
    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(builder.applicationComponent);

    this.provideGameRankPresenterProvider =
        DoubleCheck.provider(
            GameRankModule_ProvideGameRankPresenterFactory.create(builder.gameRankModule, getRxBusProvider));

    this.provideGameListAdapterProvider =
        DoubleCheck.provider(
            GameRankModule_ProvideGameListAdapterFactory.create(builder.gameRankModule));

    this.provideRankHeadViewProvider =
        DoubleCheck.provider(
            GameRankModule_ProvideRankHeadViewFactory.create(builder.gameRankModule));

    // This must be assigned last, after all three providers it captures have been set, or the
    // fragment would be injected from null providers.
    this.gameRankThirdFragmentMembersInjector =
        GameRankThirdFragment_MembersInjector.create(provideGameRankPresenterProvider, provideGameListAdapterProvider, provideRankHeadViewProvider);
  }

  /**
   * Calling this twice, even on different fragments, gives each the same presenter, adapter and
   * head view, because of the DoubleCheck wrappers.
   */
  @Override
  public void inject(GameRankThirdFragment fragment) {
    gameRankThirdFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private GameRankModule gameRankModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked before the application component, so when neither is set the exception
     * names GameRankModule.
     */
    public DaggerGameRankComponent build() {
      if (gameRankModule == null) {
        throw new IllegalStateException(GameRankModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGameRankComponent(this);
    }

    /**
     * A null argument fails here at once with NullPointerException rather than later in build(). A
     * second call replaces the earlier module.
     */
    public Builder gameRankModule(GameRankModule gameRankModule) {
      this.gameRankModule = Preconditions.checkNotNull(gameRankModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts the application component's getRxBus() to a Provider. A null result throws
   * NullPointerException instead of being passed on to the presenter factory.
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
