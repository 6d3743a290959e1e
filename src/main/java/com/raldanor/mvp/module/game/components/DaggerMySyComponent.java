/*
 * Builds the dependency graph for MySyFragment from a MySyModule and an ApplicationComponent. Both
 * are required before build() succeeds. The application component supplies the DaoSession and the
 * RxBus. The module builds the presenter from both of them, and builds the adapter from the RxBus
 * alone. inject() passes the presenter and the adapter to the fragment. Both are wrapped in
 * DoubleCheck, so a component creates each of them once and reuses it.
 */
package com.raldanor.mvp.module.game.components;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.game.MySyFragment;
import com.raldanor.mvp.module.game.MySyFragment_MembersInjector;
import com.raldanor.mvp.module.game.adapter.MySyAdapter;
import com.raldanor.mvp.module.game.module.MySyModule;
import com.raldanor.mvp.module.game.module.MySyModule_ProvideMySyAdapterFactory;
import com.raldanor.mvp.module.game.module.MySyModule_ProvideMySyPresenterFactory;
import com.raldanor.mvp.module.game.presenter.MySyPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMySyComponent implements MySyComponent {
  /**
   * Uncached, so each get() queries the application component again.
   */
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<RxBus> getRxBusProvider;

  private Provider<MySyPresenter> provideMySyPresenterProvider;

  private Provider<MySyAdapter> provideMySyAdapterProvider;

  private MembersInjector<MySyFragment> mySyFragmentMembersInjector;

  private DaggerMySyComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The DaoSession and RxBus providers must exist before the presenter and adapter factories,
    // which capture them.
    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(builder.applicationComponent);

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(builder.applicationComponent);

    // This factory takes the DaoSession before the RxBus, the reverse of the field order above.
    this.provideMySyPresenterProvider =
        DoubleCheck.provider(
            MySyModule_ProvideMySyPresenterFactory.create(builder.mySyModule, getDaoSessionProvider, getRxBusProvider));

    // The adapter shares the same bus provider as the presenter. It asks the application component
    // for the bus when the adapter is first created.
    this.provideMySyAdapterProvider =
        DoubleCheck.provider(
            MySyModule_ProvideMySyAdapterFactory.create(builder.mySyModule, getRxBusProvider));

    // This is assigned last, since it captures both cached providers.
    this.mySyFragmentMembersInjector =
        MySyFragment_MembersInjector.create(provideMySyPresenterProvider, provideMySyAdapterProvider);
  }

  /**
   * Repeated injection hands over the same presenter and adapter instances.
   */
  @Override
  public void inject(MySyFragment mySyFragment) {
    mySyFragmentMembersInjector.injectMembers(mySyFragment);
  }

  public static final class Builder {
    private MySyModule mySyModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module check comes first, so it is the one reported when both are missing.
     */
    public DaggerMySyComponent build() {
      if (mySyModule == null) {
        throw new IllegalStateException(MySyModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMySyComponent(this);
    }

    /**
     * Throws NullPointerException immediately on null. A later call overwrites the earlier module.
     */
    public Builder mySyModule(MySyModule mySyModule) {
      this.mySyModule = Preconditions.checkNotNull(mySyModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts getDaoSession() to a Provider and rejects a null session with NullPointerException.
   */
  private static class com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession implements Provider<DaoSession> {
    private final ApplicationComponent applicationComponent;

    com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DaoSession get() {
      return Preconditions.checkNotNull(
          applicationComponent.getDaoSession(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same null check for getRxBus(). Both the presenter and the adapter pull the bus through this
   * one provider.
   */
  private static class com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus implements Provider<RxBus> {
    private final ApplicationComponent applicationComponent;

    com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RxBus get() {
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
