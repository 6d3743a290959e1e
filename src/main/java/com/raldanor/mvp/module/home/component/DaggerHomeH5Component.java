/*
 * Assembles the dependencies of a HomeH5Fragment with the Dagger library. A Builder gathers a
 * HomeH5Module and an ApplicationComponent, and the component's constructor runs initialize().
 * That method turns the application component's RxBus and DaoSession getters into Providers and
 * passes both to the module's presenter factory. The presenter and the recycle adapter are
 * memoized per component, and inject() assigns them to the fragment.
 */
package com.raldanor.mvp.module.home.component;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.home.HomeH5Fragment;
import com.raldanor.mvp.module.home.HomeH5Fragment_MembersInjector;
import com.raldanor.mvp.module.home.adapter.HomeRecycleH5Adapter;
import com.raldanor.mvp.module.home.module.HomeH5Module;
import com.raldanor.mvp.module.home.module.HomeH5Module_ProvideHomePresenterFactory;
import com.raldanor.mvp.module.home.module.HomeH5Module_ProvideHomeRecycleAdapterFactory;
import com.raldanor.mvp.module.home.presenter.HomeH5Presenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeH5Component implements HomeH5Component {
  /**
   * Looks up the RxBus through the application component each time get() is called.
   */
  private Provider<RxBus> getRxBusProvider;

  /**
   * Looks up the DaoSession through the application component each time get() is called.
   */
  private Provider<DaoSession> getDaoSessionProvider;

  /**
   * Holds the cached HomeH5Presenter, built once from the module, RxBus and DaoSession on the
   * first request.
   */
  private Provider<HomeH5Presenter> provideHomePresenterProvider;

  private Provider<HomeRecycleH5Adapter> provideHomeRecycleAdapterProvider;

  private MembersInjector<HomeH5Fragment> homeH5FragmentMembersInjector;

  private DaggerHomeH5Component(Builder builder) {
    // This is evaluated only under -ea. Only Builder.build() constructs this class, and it passes
    // itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The two application-component providers are created before the presenter factory, which
    // receives both. With the order reversed, the factory would get null fields.
    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(builder.applicationComponent);

    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(builder.applicationComponent);

    // DoubleCheck ensures the module's presenter method runs once, on the first get(), and later
    // calls return that instance.
    this.provideHomePresenterProvider =
        DoubleCheck.provider(
            HomeH5Module_ProvideHomePresenterFactory.create(builder.homeH5Module, getRxBusProvider, getDaoSessionProvider));

    // The recycle adapter factory takes only the module, and DoubleCheck caches its result as
    // well.
    this.provideHomeRecycleAdapterProvider =
        DoubleCheck.provider(
            HomeH5Module_ProvideHomeRecycleAdapterFactory.create(builder.homeH5Module));

    // Captures the presenter and adapter providers, so it must be assigned after them.
    this.homeH5FragmentMembersInjector =
        HomeH5Fragment_MembersInjector.create(provideHomePresenterProvider, provideHomeRecycleAdapterProvider);
  }

  @Override
  public void inject(HomeH5Fragment fragment) {
    // Sets the fragment's injected presenter and adapter. Injecting a second fragment through this
    // same component shares both instances with the first.
    homeH5FragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private HomeH5Module homeH5Module;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException if either input is missing. HomeH5Module is tested first.
     */
    public DaggerHomeH5Component build() {
      if (homeH5Module == null) {
        throw new IllegalStateException(HomeH5Module.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeH5Component(this);
    }

    public Builder homeH5Module(HomeH5Module homeH5Module) {
      // A null module is refused immediately with a NullPointerException.
      this.homeH5Module = Preconditions.checkNotNull(homeH5Module);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts the application component's getRxBus() to Provider, delegating on every call.
   */
  private static class com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus implements Provider<RxBus> {
    private final ApplicationComponent applicationComponent;

    com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RxBus get() {
      // Raises a NullPointerException with this message rather than pass a null RxBus on.
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts getDaoSession() to Provider in the same delegating way.
   */
  private static class com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession implements Provider<DaoSession> {
    private final ApplicationComponent applicationComponent;

    com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DaoSession get() {
      // A null DaoSession from the application component triggers a NullPointerException with this
      // message.
      return Preconditions.checkNotNull(
          applicationComponent.getDaoSession(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
