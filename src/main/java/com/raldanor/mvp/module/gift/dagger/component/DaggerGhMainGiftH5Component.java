/*
 * Wires a GhMainGiftH5Fragment to its presenter. Its Builder requires both a GhMainGiftH5Module
 * and an ApplicationComponent before build succeeds. initialize turns the application component's
 * DaoSession and RxBus into providers and passes them to the module's presenter factory. It caches
 * that factory with DoubleCheck and hands it to the fragment's members injector, which inject
 * uses.
 */
package com.raldanor.mvp.module.gift.dagger.component;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.gift.dagger.module.GhMainGiftH5Module;
import com.raldanor.mvp.module.gift.dagger.module.GhMainGiftH5Module_ProvideGhMainGiftH5PresenterFactory;
import com.raldanor.mvp.module.gift.presenter.GhMainGiftH5Presenter;
import com.raldanor.mvp.module.gift.widget.gh.GhMainGiftH5Fragment;
import com.raldanor.mvp.module.gift.widget.gh.GhMainGiftH5Fragment_MembersInjector;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGhMainGiftH5Component implements GhMainGiftH5Component {
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<RxBus> getRxBusProvider;

  /**
   * After the first get creates the presenter, DoubleCheck returns that same object, so fragments
   * injected by one component share it.
   */
  private Provider<GhMainGiftH5Presenter> provideGhMainGiftH5PresenterProvider;

  private MembersInjector<GhMainGiftH5Fragment> ghMainGiftH5FragmentMembersInjector;

  private DaggerGhMainGiftH5Component(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Must be set before the presenter factory is created, because the factory is given this
    // provider and the RxBus one.
    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
            builder.applicationComponent);

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    this.provideGhMainGiftH5PresenterProvider =
        DoubleCheck.provider(
            GhMainGiftH5Module_ProvideGhMainGiftH5PresenterFactory.create(builder.ghMainGiftH5Module, getDaoSessionProvider, getRxBusProvider));

    // Created last because it needs the cached presenter provider.
    this.ghMainGiftH5FragmentMembersInjector =
        GhMainGiftH5Fragment_MembersInjector.create(provideGhMainGiftH5PresenterProvider);
  }

  @Override
  public void inject(GhMainGiftH5Fragment fragment) {
    // Each call fills the fragment through the same injector, so repeated injection reuses the
    // presenter.
    ghMainGiftH5FragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private GhMainGiftH5Module ghMainGiftH5Module;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing dependency throws IllegalStateException naming its class. When both are missing,
     * only GhMainGiftH5Module is reported, because it is checked first.
     */
    public GhMainGiftH5Component build() {
      if (ghMainGiftH5Module == null) {
        throw new IllegalStateException(GhMainGiftH5Module.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGhMainGiftH5Component(this);
    }

    public Builder ghMainGiftH5Module(GhMainGiftH5Module ghMainGiftH5Module) {
      // Rejects null at once with NullPointerException. Calling this again replaces the stored
      // module.
      this.ghMainGiftH5Module = Preconditions.checkNotNull(ghMainGiftH5Module);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Calls getDaoSession on every get and keeps nothing. A null result throws NullPointerException
   * carrying the message below.
   */
  private static class com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession
      implements Provider<DaoSession> {
    private final ApplicationComponent applicationComponent;

    com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DaoSession get() {
      return Preconditions.checkNotNull(
          applicationComponent.getDaoSession(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uncached adapter for getRxBus, which also turns a null return into NullPointerException.
   */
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
