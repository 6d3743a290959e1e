/*
 * Provides a HomeSyFragment with its presenter and recycle adapter through the Dagger library. The
 * Builder requires a HomeSyModule and an ApplicationComponent. initialize() exposes the
 * application's RxBus and DaoSession as Providers and passes both to the module's presenter
 * factory. The presenter and adapter are cached once per component, and inject() writes them into
 * the fragment.
 */
package com.raldanor.mvp.module.home.component;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.home.HomeSyFragment;
import com.raldanor.mvp.module.home.HomeSyFragment_MembersInjector;
import com.raldanor.mvp.module.home.adapter.HomeRecycleSyAdapter;
import com.raldanor.mvp.module.home.module.HomeSyModule;
import com.raldanor.mvp.module.home.module.HomeSyModule_ProvideHomePresenterFactory;
import com.raldanor.mvp.module.home.module.HomeSyModule_ProvideHomeRecycleAdapterFactory;
import com.raldanor.mvp.module.home.presenter.HomeSyPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeSyComponent implements HomeSyComponent {
  /**
   * Delegates to ApplicationComponent.getRxBus() on demand; nothing is fetched at build time.
   */
  private Provider<RxBus> getRxBusProvider;

  /**
   * Delegates to ApplicationComponent.getDaoSession() on demand.
   */
  private Provider<DaoSession> getDaoSessionProvider;

  /**
   * Returns one shared HomeSyPresenter per component, created from the module, RxBus and
   * DaoSession on the first get().
   */
  private Provider<HomeSyPresenter> provideHomePresenterProvider;

  private Provider<HomeRecycleSyAdapter> provideHomeRecycleAdapterProvider;

  private MembersInjector<HomeSyFragment> homeSyFragmentMembersInjector;

  private DaggerHomeSyComponent(Builder builder) {
    // Active only when assertions are enabled. The builder here always comes from build().
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Both adapter providers are set up before the presenter factory because that factory takes
    // them as arguments. Creating the factory first would give it nulls.
    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(builder.applicationComponent);

    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(builder.applicationComponent);

    // Wrapped in DoubleCheck so the module's presenter method is invoked at most once for this
    // component.
    this.provideHomePresenterProvider =
        DoubleCheck.provider(
            HomeSyModule_ProvideHomePresenterFactory.create(builder.homeSyModule, getRxBusProvider, getDaoSessionProvider));

    // Only the module is needed for the adapter, which is likewise cached after its first
    // creation.
    this.provideHomeRecycleAdapterProvider =
        DoubleCheck.provider(
            HomeSyModule_ProvideHomeRecycleAdapterFactory.create(builder.homeSyModule));

    // Assigned after both cached providers, which it captures.
    this.homeSyFragmentMembersInjector =
        HomeSyFragment_MembersInjector.create(provideHomePresenterProvider, provideHomeRecycleAdapterProvider);
  }

  @Override
  public void inject(HomeSyFragment fragment) {
    // Injects the fragment's presenter and adapter fields. Every fragment injected through one
    // component receives the same two objects.
    homeSyFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private HomeSyModule homeSyModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both inputs are mandatory. If both are absent, the message names HomeSyModule because it is
     * checked first.
     */
    public DaggerHomeSyComponent build() {
      if (homeSyModule == null) {
        throw new IllegalStateException(HomeSyModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeSyComponent(this);
    }

    public Builder homeSyModule(HomeSyModule homeSyModule) {
      // Rejects null here with a NullPointerException, so the failure points at the setter call.
      this.homeSyModule = Preconditions.checkNotNull(homeSyModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Forwards get() to the application component each time it is called.
   */
  private static class com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus implements Provider<RxBus> {
    private final ApplicationComponent applicationComponent;

    com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RxBus get() {
      // A null RxBus is turned into a NullPointerException with this message.
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards get() to the application component's getDaoSession() each time it is called.
   */
  private static class com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession implements Provider<DaoSession> {
    private final ApplicationComponent applicationComponent;

    com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DaoSession get() {
      // Refuses a null DaoSession with a NullPointerException.
      return Preconditions.checkNotNull(
          applicationComponent.getDaoSession(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
