/*
 * Builds the object graph for ProductDetailActivity. A Builder gathers a ProductDetailModule and
 * an ApplicationComponent, and build() stops with IllegalStateException if either is absent.
 * initialize() then turns the application component's getRxBus() into a provider, passes it with
 * the module to the presenter factory, memoizes that factory through DoubleCheck, and gives it to
 * the members injector behind inject(). As a result, every injection through one component
 * receives the same ProductDetailPresenter.
 */
package com.raldanor.mvp.module.mall.component;

import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mall.ProductDetailActivity;
import com.raldanor.mvp.module.mall.ProductDetailActivity_MembersInjector;
import com.raldanor.mvp.module.mall.module.ProductDetailModule;
import com.raldanor.mvp.module.mall.module.ProductDetailModule_ProvideProductDetailPresenterFactory;
import com.raldanor.mvp.module.mall.presenter.ProductDetailPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProductDetailComponent implements ProductDetailComponent {
  private Provider<RxBus> getRxBusProvider;

  private Provider<ProductDetailPresenter> provideProductDetailPresenterProvider;

  private MembersInjector<ProductDetailActivity> productDetailActivityMembersInjector;

  private DaggerProductDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Has to exist before the presenter factory is created, since that factory captures this
    // reference; assigned later, it would be null there.
    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    // DoubleCheck stores the first presenter built, so the module's provide method runs at most
    // once per component.
    this.provideProductDetailPresenterProvider =
        DoubleCheck.provider(
            ProductDetailModule_ProvideProductDetailPresenterFactory.create(builder.productDetailModule, getRxBusProvider));

    this.productDetailActivityMembersInjector =
        ProductDetailActivity_MembersInjector.create(provideProductDetailPresenterProvider);
  }

  @Override
  public void inject(ProductDetailActivity productDetailActivity) {
    productDetailActivityMembersInjector.injectMembers(productDetailActivity);
  }

  public static final class Builder {
    private ProductDetailModule productDetailModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked before the application component, and the first missing input is
     * reported by class name.
     */
    public ProductDetailComponent build() {
      if (productDetailModule == null) {
        throw new IllegalStateException(ProductDetailModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProductDetailComponent(this);
    }

    public Builder productDetailModule(ProductDetailModule productDetailModule) {
      // A null module is rejected right here with NullPointerException; setting it again keeps
      // only the latest value.
      this.productDetailModule = Preconditions.checkNotNull(productDetailModule);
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
      // Each call goes back to the application component; a null result raises
      // NullPointerException rather than passing null on to the presenter.
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
