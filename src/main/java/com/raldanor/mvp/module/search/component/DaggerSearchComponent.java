/*
 * Wires the dependencies of SearchActivity. A Builder collects a SearchModule and the
 * ApplicationComponent, build checks both and constructs the component, and initialize links the
 * providers. RxBus and DaoSession are fetched from the ApplicationComponent through two small
 * Provider adapters and fed to the module's presenter factory. The presenter and the
 * SearchResultAdapter are each wrapped in DoubleCheck, so one component hands out one instance of
 * each. inject passes the activity to SearchActivity_MembersInjector along with both providers.
 */
package com.raldanor.mvp.module.search.component;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.search.SearchActivity;
import com.raldanor.mvp.module.search.SearchActivity_MembersInjector;
import com.raldanor.mvp.module.search.adapter.SearchResultAdapter;
import com.raldanor.mvp.module.search.module.SearchModule;
import com.raldanor.mvp.module.search.module.SearchModule_ProvideSearchResultAdapterFactory;
import com.raldanor.mvp.module.search.module.SearchModule_ProvideVideosPresenterFactory;
import com.raldanor.mvp.module.search.presenter.SearchPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchComponent implements SearchComponent {
  private Provider<RxBus> getRxBusProvider;

  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<SearchPresenter> provideVideosPresenterProvider;

  private Provider<SearchResultAdapter> provideSearchResultAdapterProvider;

  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  /**
   * Only reachable through Builder.build, which has already checked that both inputs are set.
   */
  private DaggerSearchComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The RxBus and DaoSession providers are created first because the presenter factory below
    // takes them as arguments.
    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(builder.applicationComponent);

    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(builder.applicationComponent);

    // DoubleCheck creates the presenter on first request and then returns that same instance for
    // every later injection from this component.
    this.provideVideosPresenterProvider =
        DoubleCheck.provider(
            SearchModule_ProvideVideosPresenterFactory.create(builder.searchModule, getRxBusProvider, getDaoSessionProvider));

    // The adapter is built from the module alone and is cached the same way.
    this.provideSearchResultAdapterProvider =
        DoubleCheck.provider(
            SearchModule_ProvideSearchResultAdapterFactory.create(builder.searchModule));

    this.searchActivityMembersInjector =
        SearchActivity_MembersInjector.create(provideVideosPresenterProvider, provideSearchResultAdapterProvider);
  }

  @Override
  public void inject(SearchActivity activity) {
    // Because both providers are cached, every activity injected through one component instance
    // receives the same presenter and adapter.
    searchActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SearchModule searchModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both inputs are required. A missing one fails here with IllegalStateException naming its
     * type, rather than failing later during injection.
     */
    public DaggerSearchComponent build() {
      if (searchModule == null) {
        throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchComponent(this);
    }

    public Builder searchModule(SearchModule searchModule) {
      // A null module is rejected at once by Preconditions.checkNotNull.
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts ApplicationComponent.getRxBus to a Provider. It calls through on every get and keeps no
   * value itself.
   */
  private static class com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus implements Provider<RxBus> {
    private final ApplicationComponent applicationComponent;

    com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RxBus get() {
      // A null RxBus from the application component throws NullPointerException with this message
      // instead of reaching the presenter.
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts ApplicationComponent.getDaoSession to a Provider, calling through on every get.
   */
  private static class com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession implements Provider<DaoSession> {
    private final ApplicationComponent applicationComponent;

    com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DaoSession get() {
      // A null DaoSession throws NullPointerException here instead of reaching the presenter.
      return Preconditions.checkNotNull(
          applicationComponent.getDaoSession(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
