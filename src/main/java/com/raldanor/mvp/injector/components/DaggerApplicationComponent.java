/*
 * Builds the app-wide object graph from a single ApplicationModule. The Builder insists on the
 * module, initialize wraps each of the module's three factories in DoubleCheck, and the getters
 * read through those wrapped providers. The first get() on each provider calls the module and
 * keeps the result. Later calls to getContext, getRxBus or getDaoSession on the same component
 * return that kept instance.
 */
package com.raldanor.mvp.injector.components;

import android.content.Context;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.modules.ApplicationModule;
import com.raldanor.mvp.injector.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.raldanor.mvp.injector.modules.ApplicationModule_ProvideDaoSessionFactory;
import com.raldanor.mvp.injector.modules.ApplicationModule_ProvideRxBusFactory;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideApplicationContextProvider;

  private Provider<RxBus> provideRxBusProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The provider fields are assigned only here, from the constructor, so the getters rely on
   * construction having finished. DoubleCheck.provider turns each plain factory, which calls the
   * module on every get(), into one that calls it once and reuses the value.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));

    this.provideRxBusProvider =
        DoubleCheck.provider(ApplicationModule_ProvideRxBusFactory.create(builder.applicationModule));

    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideDaoSessionFactory.create(builder.applicationModule));
  }

  @Override
  public Context getContext() {
    // The same Context object on every call after the first, because the provider is
    // DoubleCheck-wrapped.
    return provideApplicationContextProvider.get();
  }

  @Override
  public RxBus getRxBus() {
    return provideRxBusProvider.get();
  }

  @Override
  public DaoSession getDaoSession() {
    return provideDaoSessionProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    /**
     * Fails fast when applicationModule(...) was never called, so a component can't be built whose
     * factories would hold a null module.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module is rejected here with a NullPointerException, before build() is reached.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
