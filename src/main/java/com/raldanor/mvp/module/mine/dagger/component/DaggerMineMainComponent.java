/*
 * Provides MineMainFragment with its presenter. The Builder must be given a MineMainModule and an
 * ApplicationComponent. initialize builds forwarding providers for the application component's
 * DaoSession and RxBus and passes them, with the module, to the presenter factory wrapped in
 * DoubleCheck. It then creates the fragment's members injector from the result. inject works only
 * on a built component, and all fragments injected through one component share its presenter.
 */
package com.raldanor.mvp.module.mine.dagger.component;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mine.dagger.module.MineMainModule;
import com.raldanor.mvp.module.mine.dagger.module.MineMainModule_ProvideMineMainPresenterFactory;
import com.raldanor.mvp.module.mine.presenter.MineMainPresenter;
import com.raldanor.mvp.module.mine.widget.MineMainFragment;
import com.raldanor.mvp.module.mine.widget.MineMainFragment_MembersInjector;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMineMainComponent implements MineMainComponent {
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<RxBus> getRxBusProvider;

  /**
   * First get() creates the presenter; every later get() on this component returns the same one.
   */
  private Provider<MineMainPresenter> provideMineMainPresenterProvider;

  private MembersInjector<MineMainFragment> mineMainFragmentMembersInjector;

  /**
   * Only Builder.build calls this, after checking both builder fields, so the assert holds on that
   * path.
   */
  private DaggerMineMainComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Steps run in dependency order: first the forwarding providers, then the cached presenter
    // provider that consumes them, then the members injector that consumes the presenter provider.
    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
            builder.applicationComponent);

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    // DoubleCheck synchronizes first creation, so two threads injecting at once still share one
    // presenter.
    this.provideMineMainPresenterProvider =
        DoubleCheck.provider(
            MineMainModule_ProvideMineMainPresenterFactory.create(builder.mineMainModule, getDaoSessionProvider, getRxBusProvider));

    this.mineMainFragmentMembersInjector =
        MineMainFragment_MembersInjector.create(provideMineMainPresenterProvider);
  }

  /**
   * Fills the fragment's injected fields from the cached presenter provider; nothing earlier calls
   * get(), so the presenter is created no sooner than here.
   */
  @Override
  public void inject(MineMainFragment userFragment) {
    mineMainFragmentMembersInjector.injectMembers(userFragment);
  }

  public static final class Builder {
    private MineMainModule mineMainModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * With neither dependency set, the module check fires first: IllegalStateException
     * "com.raldanor.mvp.module.mine.dagger.module.MineMainModule must be set".
     */
    public MineMainComponent build() {
      if (mineMainModule == null) {
        throw new IllegalStateException(MineMainModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineMainComponent(this);
    }

    /**
     * Throws NullPointerException on null at this call; otherwise it stores the module, replacing
     * any earlier one, and returns the builder for chaining.
     */
    public Builder mineMainModule(MineMainModule mineMainModule) {
      this.mineMainModule = Preconditions.checkNotNull(mineMainModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Wraps the application component so its DaoSession can be supplied as a Provider, fetched anew
   * on each get().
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
   * Identical wrapper for RxBus, forwarding on each get() and rejecting null.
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
