/*
 * Wires a GiftListOfGameActivity to a GiftListOfGamePresenter. The Builder requires a
 * GiftListOfGameModule and an ApplicationComponent. initialize adapts the application component's
 * DaoSession and RxBus into providers for the module's presenter factory. It wraps the factory in
 * DoubleCheck and passes that to the members injector that inject uses.
 */
package com.raldanor.mvp.module.gift.dagger.component;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.gift.dagger.module.GiftListOfGameModule;
import com.raldanor.mvp.module.gift.dagger.module.GiftListOfGameModule_ProvideGiftListOfGamePresenterFactory;
import com.raldanor.mvp.module.gift.presenter.GiftListOfGamePresenter;
import com.raldanor.mvp.module.gift.widget.GiftListOfGameActivity;
import com.raldanor.mvp.module.gift.widget.GiftListOfGameActivity_MembersInjector;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGiftListOfGameComponent implements GiftListOfGameComponent {
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<RxBus> getRxBusProvider;

  /**
   * Because of DoubleCheck, the presenter is created on the first get. Every later get from this
   * component instance returns that object, while a separately built component makes its own.
   */
  private Provider<GiftListOfGamePresenter> provideGiftListOfGamePresenterProvider;

  private MembersInjector<GiftListOfGameActivity> giftListOfGameActivityMembersInjector;

  private DaggerGiftListOfGameComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Both adapter providers are set before the presenter factory, since the factory takes them as
    // arguments.
    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
            builder.applicationComponent);

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    this.provideGiftListOfGamePresenterProvider =
        DoubleCheck.provider(
            GiftListOfGameModule_ProvideGiftListOfGamePresenterFactory.create(builder.giftListOfGameModule, getDaoSessionProvider, getRxBusProvider));

    // Depends on the cached presenter provider, so it must be created after it.
    this.giftListOfGameActivityMembersInjector =
        GiftListOfGameActivity_MembersInjector.create(provideGiftListOfGamePresenterProvider);
  }

  @Override
  public void inject(GiftListOfGameActivity activity) {
    // Every call uses the same members injector and therefore the same cached presenter.
    giftListOfGameActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private GiftListOfGameModule giftListOfGameModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A required dependency left unset throws IllegalStateException naming its class. When both
     * are missing, GiftListOfGameModule is reported, because it is checked first.
     */
    public GiftListOfGameComponent build() {
      if (giftListOfGameModule == null) {
        throw new IllegalStateException(GiftListOfGameModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGiftListOfGameComponent(this);
    }

    public Builder giftListOfGameModule(GiftListOfGameModule giftListOfGameModule) {
      // A null argument fails at once with NullPointerException. A repeated call replaces the
      // stored module.
      this.giftListOfGameModule = Preconditions.checkNotNull(giftListOfGameModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Not cached: each get calls getDaoSession on the application component. A null result throws
   * NullPointerException with the message below instead of reaching the factory.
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
   * Same uncached adapter for getRxBus, which turns a null bus into NullPointerException.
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
