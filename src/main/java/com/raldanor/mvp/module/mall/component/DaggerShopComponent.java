/*
 * Fills a ShopActivity's injected fields with a presenter, a list adapter and a head view. The
 * Builder must be given a ShopModule and an ApplicationComponent, and build() refuses to continue
 * without both. The private constructor runs initialize once. It wraps the ApplicationComponent's
 * getRxBus and getDaoSession as Providers and feeds them, with the module, to the presenter
 * factory. All three module providers are wrapped in DoubleCheck, so each builds its object on the
 * first get() and returns that same object afterwards. inject passes the activity to a members
 * injector made from those three cached providers.
 */
package com.raldanor.mvp.module.mall.component;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mall.ShopActivity;
import com.raldanor.mvp.module.mall.ShopActivity_MembersInjector;
import com.raldanor.mvp.module.mall.adapter.ShopListAdapter;
import com.raldanor.mvp.module.mall.module.ShopModule;
import com.raldanor.mvp.module.mall.module.ShopModule_ProvideMallHeadViewFactory;
import com.raldanor.mvp.module.mall.module.ShopModule_ProvideShopListAdapterFactory;
import com.raldanor.mvp.module.mall.module.ShopModule_ProvideShopPresenterFactory;
import com.raldanor.mvp.module.mall.presenter.ShopPresenter;
import com.raldanor.mvp.rxbus.RxBus;
import com.raldanor.mvp.widget.MallHeadView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerShopComponent implements ShopComponent {
  /**
   * Not cached: each get() asks the ApplicationComponent again, so the bus lives as long as that
   * component keeps it.
   */
  private Provider<RxBus> getRxBusProvider;

  private Provider<DaoSession> getDaoSessionProvider;

  /**
   * Wrapped in DoubleCheck in initialize, so the presenter is built on the first get() and the
   * same object is returned afterwards.
   */
  private Provider<ShopPresenter> provideShopPresenterProvider;

  private Provider<ShopListAdapter> provideShopListAdapterProvider;

  private Provider<MallHeadView> provideMallHeadViewProvider;

  private MembersInjector<ShopActivity> shopActivityMembersInjector;

  private DaggerShopComponent(Builder builder) {
    // Assertions only run when the VM enables them; the real guard is build(), which only reaches
    // this constructor with both parts set.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These two providers are assigned before the presenter factory is created, because that call
    // reads the field values at that moment and would otherwise capture null.
    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
            builder.applicationComponent);

    this.provideShopPresenterProvider =
        DoubleCheck.provider(
            ShopModule_ProvideShopPresenterFactory.create(builder.shopModule, getRxBusProvider, getDaoSessionProvider));

    this.provideShopListAdapterProvider =
        DoubleCheck.provider(
            ShopModule_ProvideShopListAdapterFactory.create(builder.shopModule));

    this.provideMallHeadViewProvider =
        DoubleCheck.provider(
            ShopModule_ProvideMallHeadViewFactory.create(builder.shopModule));

    // Created last for the same reason: it captures the three provider fields as they stand now.
    this.shopActivityMembersInjector =
        ShopActivity_MembersInjector.create(provideShopPresenterProvider, provideShopListAdapterProvider, provideMallHeadViewProvider);
  }

  @Override
  public void inject(ShopActivity shopActivity) {
    shopActivityMembersInjector.injectMembers(shopActivity);
  }

  public static final class Builder {
    private ShopModule shopModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The checks run in this order, so with neither part set the exception names ShopModule; an
     * incomplete builder never reaches initialize.
     */
    public ShopComponent build() {
      if (shopModule == null) {
        throw new IllegalStateException(ShopModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShopComponent(this);
    }

    public Builder shopModule(ShopModule shopModule) {
      // A null fails here with NullPointerException instead of later in build(); a second call
      // replaces the earlier module.
      this.shopModule = Preconditions.checkNotNull(shopModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  private static class com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus
      implements Provider<RxBus> {
    private final ApplicationComponent applicationComponent;

    com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RxBus get() {
      // A null from the ApplicationComponent becomes a NullPointerException carrying this message
      // at the first request, instead of reaching the presenter as null.
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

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
}
