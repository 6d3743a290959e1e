/*
 * Wires a GiftInfoActivity to a GiftInfoPresenter. The builder requires a GiftInfoModule and an
 * ApplicationComponent. initialize adapts the application component's DaoSession and RxBus into
 * providers and gives them to the module's presenter factory. It wraps the factory in DoubleCheck
 * for caching and passes it to the activity's members injector, which inject calls.
 */
package com.raldanor.mvp.module.gift.dagger.component;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.gift.dagger.module.GiftInfoModule;
import com.raldanor.mvp.module.gift.dagger.module.GiftInfoModule_ProvideGiftInfoPresenterFactory;
import com.raldanor.mvp.module.gift.presenter.GiftInfoPresenter;
import com.raldanor.mvp.module.gift.widget.GiftInfoActivity;
import com.raldanor.mvp.module.gift.widget.GiftInfoActivity_MembersInjector;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGiftInfoComponent implements GiftInfoComponent {
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<RxBus> getRxBusProvider;

  /**
   * The first get creates the presenter, and DoubleCheck returns that same instance to every later
   * caller on this component.
   */
  private Provider<GiftInfoPresenter> provideGiftInfoPresenterProvider;

  private MembersInjector<GiftInfoActivity> giftInfoActivityMembersInjector;

  private DaggerGiftInfoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Must exist before the presenter factory below, which takes this provider and the RxBus one
    // as arguments.
    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
            builder.applicationComponent);

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    this.provideGiftInfoPresenterProvider =
        DoubleCheck.provider(
            GiftInfoModule_ProvideGiftInfoPresenterFactory.create(builder.giftInfoModule, getDaoSessionProvider, getRxBusProvider));

    // Created after the cached presenter provider it depends on. Activities injected through one
    // component therefore share a presenter.
    this.giftInfoActivityMembersInjector =
        GiftInfoActivity_MembersInjector.create(provideGiftInfoPresenterProvider);
  }

  @Override
  public void inject(GiftInfoActivity activity) {
    giftInfoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private GiftInfoModule giftInfoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A dependency that was never set throws IllegalStateException with its class name. The module
     * is checked before the application component, so that order decides which error appears when
     * both are missing.
     */
    public GiftInfoComponent build() {
      if (giftInfoModule == null) {
        throw new IllegalStateException(GiftInfoModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGiftInfoComponent(this);
    }

    public Builder giftInfoModule(GiftInfoModule giftInfoModule) {
      // checkNotNull throws NullPointerException for null, so build only needs to catch values
      // that were never set. A later call replaces the module.
      this.giftInfoModule = Preconditions.checkNotNull(giftInfoModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Uncached: each get calls getDaoSession. A null result throws NullPointerException with the
   * message below.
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
   * Same uncached adapter for getRxBus, rejecting a null bus with NullPointerException.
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
