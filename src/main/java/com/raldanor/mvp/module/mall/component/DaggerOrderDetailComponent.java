/*
 * Builds the object graph for OrderDetailActivity. The Builder takes an OrderDetailModule and an
 * ApplicationComponent, and build() throws unless both were given. initialize() adapts the
 * application component's getRxBus() into a provider, feeds it with the module into the presenter
 * factory, wraps that in DoubleCheck, and hands the result to the members injector that inject()
 * calls. One component therefore injects the same OrderDetailPresenter into every activity it is
 * given.
 */
package com.raldanor.mvp.module.mall.component;

import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mall.OrderDetailActivity;
import com.raldanor.mvp.module.mall.OrderDetailActivity_MembersInjector;
import com.raldanor.mvp.module.mall.module.OrderDetailModule;
import com.raldanor.mvp.module.mall.module.OrderDetailModule_ProvideProductDetailPresenterFactory;
import com.raldanor.mvp.module.mall.presenter.OrderDetailPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderDetailComponent implements OrderDetailComponent {
  private Provider<RxBus> getRxBusProvider;

  private Provider<OrderDetailPresenter> provideProductDetailPresenterProvider;

  private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

  private DaggerOrderDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Created first because the presenter factory below stores this provider at create() time;
    // reversing the order would pass it null.
    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    // DoubleCheck keeps the first presenter so later calls reuse it instead of asking the module
    // again.
    this.provideProductDetailPresenterProvider =
        DoubleCheck.provider(
            OrderDetailModule_ProvideProductDetailPresenterFactory.create(builder.orderDetailModule, getRxBusProvider));

    this.orderDetailActivityMembersInjector =
        OrderDetailActivity_MembersInjector.create(provideProductDetailPresenterProvider);
  }

  @Override
  public void inject(OrderDetailActivity orderDetailActivity) {
    orderDetailActivityMembersInjector.injectMembers(orderDetailActivity);
  }

  public static final class Builder {
    private OrderDetailModule orderDetailModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is validated before the application component; whichever is missing first is
     * named in the IllegalStateException.
     */
    public OrderDetailComponent build() {
      if (orderDetailModule == null) {
        throw new IllegalStateException(OrderDetailModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDetailComponent(this);
    }

    public Builder orderDetailModule(OrderDetailModule orderDetailModule) {
      // Rejects null immediately with NullPointerException; a second call overwrites the stored
      // module.
      this.orderDetailModule = Preconditions.checkNotNull(orderDetailModule);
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
      // Queried anew on every call; a null bus is turned into NullPointerException with this
      // message.
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
