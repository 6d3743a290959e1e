/*
 * Fills a GHMineMainFragment's injected presenter. The Builder must receive a GHMineMainModule and
 * an ApplicationComponent; build() throws IllegalStateException otherwise and then runs initialize
 * once. initialize turns the ApplicationComponent's getDaoSession and getRxBus into Providers and
 * feeds them, with the module, to the presenter factory. It caches that factory with DoubleCheck,
 * so the component yields a single presenter. inject passes the fragment to a members injector
 * built on that one provider.
 */
package com.raldanor.mvp.module.mine.dagger.component;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mine.dagger.module.GHMineMainModule;
import com.raldanor.mvp.module.mine.dagger.module.GHMineMainModule_ProvideGHMineMainPresenterFactory;
import com.raldanor.mvp.module.mine.presenter.GHMineMainPresenter;
import com.raldanor.mvp.module.mine.widget.GHMineMainFragment;
import com.raldanor.mvp.module.mine.widget.GHMineMainFragment_MembersInjector;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGHMineMainComponent implements GHMineMainComponent {
  /**
   * Delegates every get() to the ApplicationComponent without storing the session.
   */
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<RxBus> getRxBusProvider;

  /**
   * Cached by DoubleCheck: it builds the presenter on the first get() and returns that object
   * afterwards.
   */
  private Provider<GHMineMainPresenter> provideGHMineMainPresenterProvider;

  private MembersInjector<GHMineMainFragment> gHMineMainFragmentMembersInjector;

  private DaggerGHMineMainComponent(Builder builder) {
    assert builder != null;
    // Checked only when assertions are enabled; build() is what keeps an incomplete builder out.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Both providers come before the presenter factory, whose call captures these fields on the
    // spot; it takes them in the order DaoSession, RxBus.
    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
            builder.applicationComponent);

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    this.provideGHMineMainPresenterProvider =
        DoubleCheck.provider(
            GHMineMainModule_ProvideGHMineMainPresenterFactory.create(builder.gHMineMainModule, getDaoSessionProvider, getRxBusProvider));

    // Assigned last, once the presenter provider it captures exists.
    this.gHMineMainFragmentMembersInjector =
        GHMineMainFragment_MembersInjector.create(provideGHMineMainPresenterProvider);
  }

  @Override
  public void inject(GHMineMainFragment ghMinFragment) {
    gHMineMainFragmentMembersInjector.injectMembers(ghMinFragment);
  }

  public static final class Builder {
    private GHMineMainModule gHMineMainModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails on the first missing part, module before component, so initialize never sees a null.
     */
    public GHMineMainComponent build() {
      if (gHMineMainModule == null) {
        throw new IllegalStateException(GHMineMainModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGHMineMainComponent(this);
    }

    public Builder gHMineMainModule(GHMineMainModule gHMineMainModule) {
      // A null module throws NullPointerException here; a later call overwrites the earlier value.
      this.gHMineMainModule = Preconditions.checkNotNull(gHMineMainModule);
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
      // A null DaoSession turns into a NullPointerException with this message at the first
      // request.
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
      // Same check for the bus, so a null never reaches the presenter factory.
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
