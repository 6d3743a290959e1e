/*
 * Wires a GiftListActivity to a GiftListPresenter. The builder must receive a GiftListModule and
 * an ApplicationComponent. initialize turns the application component's DaoSession and RxBus into
 * providers and hands them to the module's presenter factory. It caches the result with
 * DoubleCheck and uses it to build the activity's members injector, which inject runs.
 */
package com.raldanor.mvp.module.gift.dagger.component;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.gift.dagger.module.GiftListModule;
import com.raldanor.mvp.module.gift.dagger.module.GiftListModule_ProvideGiftListPresenterFactory;
import com.raldanor.mvp.module.gift.presenter.GiftListPresenter;
import com.raldanor.mvp.module.gift.widget.GiftListActivity;
import com.raldanor.mvp.module.gift.widget.GiftListActivity_MembersInjector;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGiftListComponent implements GiftListComponent {
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<RxBus> getRxBusProvider;

  /**
   * DoubleCheck makes this return one presenter per component: the first get creates it and later
   * gets return it.
   */
  private Provider<GiftListPresenter> provideGiftListPresenterProvider;

  private MembersInjector<GiftListActivity> giftListActivityMembersInjector;

  private DaggerGiftListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned before the presenter factory, which is constructed from this provider and the RxBus
    // provider.
    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
            builder.applicationComponent);

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    this.provideGiftListPresenterProvider =
        DoubleCheck.provider(
            GiftListModule_ProvideGiftListPresenterFactory.create(builder.giftListModule, getDaoSessionProvider, getRxBusProvider));

    // Created last because it needs the cached presenter provider. Two activities injected by one
    // component receive the same presenter.
    this.giftListActivityMembersInjector =
        GiftListActivity_MembersInjector.create(provideGiftListPresenterProvider);
  }

  @Override
  public void inject(GiftListActivity activity) {
    giftListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private GiftListModule giftListModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming whichever required dependency is still null. For
     * example, leaving out the module reports GiftListModule. The module is checked first.
     */
    public GiftListComponent build() {
      if (giftListModule == null) {
        throw new IllegalStateException(GiftListModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGiftListComponent(this);
    }

    public Builder giftListModule(GiftListModule giftListModule) {
      // A null argument throws NullPointerException here. Passing a module twice keeps the second
      // one.
      this.giftListModule = Preconditions.checkNotNull(giftListModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Keeps only the application component and calls getDaoSession on each get. A null return throws
   * NullPointerException with the message below.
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
   * Uncached adapter for getRxBus, where a null bus likewise throws NullPointerException.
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
