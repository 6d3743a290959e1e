/*
 * Builds the object graph that injects a MainGiftSYFragment. The Builder collects a
 * MainGiftSYModule and an ApplicationComponent, and the private constructor runs initialize once
 * to wire providers from them. DaoSession and RxBus come through small adapters over the
 * application component and go into the module's presenter factory. The presenter is then cached,
 * so inject gives every fragment on one component the same MainGiftSYPresenter.
 */
package com.raldanor.mvp.module.gift.dagger.component;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.gift.dagger.module.MainGiftSYModule;
import com.raldanor.mvp.module.gift.dagger.module.MainGiftSYModule_ProvideMainGiftSYPresenterFactory;
import com.raldanor.mvp.module.gift.presenter.MainGiftSYPresenter;
import com.raldanor.mvp.module.gift.widget.MainGiftSYFragment;
import com.raldanor.mvp.module.gift.widget.MainGiftSYFragment_MembersInjector;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainGiftSYComponent implements MainGiftSYComponent {
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<RxBus> getRxBusProvider;

  /**
   * Memoized provider: the presenter is created on the first get and reused on every later call
   * for this component instance.
   */
  private Provider<MainGiftSYPresenter> provideMainGiftSYPresenterProvider;

  private MembersInjector<MainGiftSYFragment> mainGiftSYFragmentMembersInjector;

  private DaggerMainGiftSYComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These adapters are set up before the presenter factory because the factory needs them as
    // arguments. They query the application component only when the factory requests a value.
    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
            builder.applicationComponent);

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    // DoubleCheck ensures the module's provideMainGiftSYPresenter is called at most once per
    // component, lazily on first use.
    this.provideMainGiftSYPresenterProvider =
        DoubleCheck.provider(
            MainGiftSYModule_ProvideMainGiftSYPresenterFactory.create(builder.mainGiftSYModule, getDaoSessionProvider, getRxBusProvider));

    this.mainGiftSYFragmentMembersInjector =
        MainGiftSYFragment_MembersInjector.create(provideMainGiftSYPresenterProvider);
  }

  @Override
  public void inject(MainGiftSYFragment fragment) {
    // Hands the fragment to the members injector built in initialize, which supplies the cached
    // presenter.
    mainGiftSYFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MainGiftSYModule mainGiftSYModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both parts must be set first. An unset module or application component triggers
     * IllegalStateException naming that type.
     */
    public MainGiftSYComponent build() {
      if (mainGiftSYModule == null) {
        throw new IllegalStateException(MainGiftSYModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainGiftSYComponent(this);
    }

    public Builder mainGiftSYModule(MainGiftSYModule mainGiftSYModule) {
      // Passing null fails at once with NullPointerException, so build needs to check only for
      // unset parts.
      this.mainGiftSYModule = Preconditions.checkNotNull(mainGiftSYModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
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
      // Converts a null DaoSession from the application component into a NullPointerException with
      // this message, so null never reaches the presenter factory.
      return Preconditions.checkNotNull(
          applicationComponent.getDaoSession(),
          "Cannot return null from a non-@Nullable component method");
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
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
