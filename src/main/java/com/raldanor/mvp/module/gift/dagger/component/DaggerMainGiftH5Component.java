/*
 * Builds the object graph that injects a MainGiftH5Fragment. The Builder takes a MainGiftH5Module
 * and an ApplicationComponent, and the private constructor runs initialize once to link them into
 * providers. The DaoSession and RxBus adapters read from the application component and feed the
 * module's presenter factory. That factory is wrapped so one component hands the same
 * MainGiftH5Presenter to every fragment passed to inject.
 */
package com.raldanor.mvp.module.gift.dagger.component;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.gift.dagger.module.MainGiftH5Module;
import com.raldanor.mvp.module.gift.dagger.module.MainGiftH5Module_ProvideMainGiftH5PresenterFactory;
import com.raldanor.mvp.module.gift.presenter.MainGiftH5Presenter;
import com.raldanor.mvp.module.gift.widget.MainGiftH5Fragment;
import com.raldanor.mvp.module.gift.widget.MainGiftH5Fragment_MembersInjector;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainGiftH5Component implements MainGiftH5Component {
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<RxBus> getRxBusProvider;

  /**
   * Memoized provider: the first get builds the presenter and later calls return that same object
   * for the life of this component.
   */
  private Provider<MainGiftH5Presenter> provideMainGiftH5PresenterProvider;

  private MembersInjector<MainGiftH5Fragment> mainGiftH5FragmentMembersInjector;

  private DaggerMainGiftH5Component(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The adapters must exist before the presenter factory is created, since the factory receives
    // them as arguments. Neither touches the application component until a presenter is actually
    // requested.
    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
            builder.applicationComponent);

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    // DoubleCheck makes the module's provideMainGiftH5Presenter run at most once per component, on
    // the first request.
    this.provideMainGiftH5PresenterProvider =
        DoubleCheck.provider(
            MainGiftH5Module_ProvideMainGiftH5PresenterFactory.create(builder.mainGiftH5Module, getDaoSessionProvider, getRxBusProvider));

    this.mainGiftH5FragmentMembersInjector =
        MainGiftH5Fragment_MembersInjector.create(provideMainGiftH5PresenterProvider);
  }

  @Override
  public void inject(MainGiftH5Fragment fragment) {
    // Delegates to the members injector from initialize; repeated calls with different fragments
    // reuse the one cached presenter.
    mainGiftH5FragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MainGiftH5Module mainGiftH5Module;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing module or application component raises IllegalStateException naming the missing
     * type, so both setters must be called before build.
     */
    public MainGiftH5Component build() {
      if (mainGiftH5Module == null) {
        throw new IllegalStateException(MainGiftH5Module.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainGiftH5Component(this);
    }

    public Builder mainGiftH5Module(MainGiftH5Module mainGiftH5Module) {
      // Null is refused here with NullPointerException, leaving build to detect only parts never
      // set.
      this.mainGiftH5Module = Preconditions.checkNotNull(mainGiftH5Module);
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
      // A null DaoSession from the application component becomes a NullPointerException with this
      // message rather than reaching the presenter.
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
