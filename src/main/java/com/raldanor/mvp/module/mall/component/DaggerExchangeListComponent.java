/*
 * Builds the object graph for ExchangeListActivity, which receives two objects: a presenter and a
 * list adapter. The Builder demands an ExchangeListModule and an ApplicationComponent.
 * initialize() then wraps the application component's getRxBus() as a provider, creates the
 * presenter factory from the module and that bus, creates the adapter factory from the module
 * alone, and passes both providers to the members injector. Both are wrapped in DoubleCheck, so
 * one component yields a single presenter and a single adapter however often inject() is called.
 */
package com.raldanor.mvp.module.mall.component;

import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mall.ExchangeListActivity;
import com.raldanor.mvp.module.mall.ExchangeListActivity_MembersInjector;
import com.raldanor.mvp.module.mall.adapter.ExchangeListAdapter;
import com.raldanor.mvp.module.mall.module.ExchangeListModule;
import com.raldanor.mvp.module.mall.module.ExchangeListModule_ProvideExchangeListAdapterFactory;
import com.raldanor.mvp.module.mall.module.ExchangeListModule_ProvideExchangeListPresenterFactory;
import com.raldanor.mvp.module.mall.presenter.ExchangeListPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerExchangeListComponent implements ExchangeListComponent {
  private Provider<RxBus> getRxBusProvider;

  private Provider<ExchangeListPresenter> provideExchangeListPresenterProvider;

  private Provider<ExchangeListAdapter> provideExchangeListAdapterProvider;

  private MembersInjector<ExchangeListActivity> exchangeListActivityMembersInjector;

  private DaggerExchangeListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Must be assigned before the presenter factory, which captures this provider reference when
    // it is created.
    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    // DoubleCheck remembers the first presenter, so repeated injections from this component share
    // it.
    this.provideExchangeListPresenterProvider =
        DoubleCheck.provider(
            ExchangeListModule_ProvideExchangeListPresenterFactory.create(builder.exchangeListModule, getRxBusProvider));

    // The adapter depends only on the module, not on the bus, so its factory gets no provider;
    // DoubleCheck again limits it to one adapter per component.
    this.provideExchangeListAdapterProvider =
        DoubleCheck.provider(
            ExchangeListModule_ProvideExchangeListAdapterFactory.create(builder.exchangeListModule));

    // Presenter provider comes first and adapter provider second, matching the injector's create()
    // parameters; the two Provider types differ, so swapping them would not compile.
    this.exchangeListActivityMembersInjector =
        ExchangeListActivity_MembersInjector.create(provideExchangeListPresenterProvider, provideExchangeListAdapterProvider);
  }

  @Override
  public void inject(ExchangeListActivity exchangeListActivity) {
    exchangeListActivityMembersInjector.injectMembers(exchangeListActivity);
  }

  public static final class Builder {
    private ExchangeListModule exchangeListModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both inputs are required: the module is checked first, then the application component, and
     * the first one missing is named in an IllegalStateException.
     */
    public ExchangeListComponent build() {
      if (exchangeListModule == null) {
        throw new IllegalStateException(ExchangeListModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerExchangeListComponent(this);
    }

    public Builder exchangeListModule(ExchangeListModule exchangeListModule) {
      // A null argument throws NullPointerException here, earlier than the IllegalStateException
      // from build(); calling this again replaces the earlier module.
      this.exchangeListModule = Preconditions.checkNotNull(exchangeListModule);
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
      // Calls the application component on every get() without caching; a null bus fails here with
      // NullPointerException instead of reaching the presenter.
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
