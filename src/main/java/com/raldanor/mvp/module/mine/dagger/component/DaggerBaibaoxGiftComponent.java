/*
 * Fills a BaibaoxGiftFragment's injected presenter and BaibaoxGiftAdapter. The Builder collects a
 * BaibaoxGiftModule and an ApplicationComponent, and build() stops with IllegalStateException if
 * either is missing. initialize turns the ApplicationComponent's getDaoSession and getRxBus into
 * Providers and hands them, with the module, to the presenter factory. It wraps the presenter and
 * adapter factories in DoubleCheck, so one component instance produces one of each. inject passes
 * the fragment to a members injector made from those two cached providers.
 */
package com.raldanor.mvp.module.mine.dagger.component;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mine.adapter.BaibaoxGiftAdapter;
import com.raldanor.mvp.module.mine.dagger.module.BaibaoxGiftModule;
import com.raldanor.mvp.module.mine.dagger.module.BaibaoxGiftModule_ProvideBaiBaoxGiftPresenterFactory;
import com.raldanor.mvp.module.mine.dagger.module.BaibaoxGiftModule_ProvideViewPagerAdapterFactory;
import com.raldanor.mvp.module.mine.presenter.BaiBaoxGiftPresenter;
import com.raldanor.mvp.module.mine.widget.BaibaoxGiftFragment;
import com.raldanor.mvp.module.mine.widget.BaibaoxGiftFragment_MembersInjector;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBaibaoxGiftComponent implements BaibaoxGiftComponent {
  /**
   * Calls getDaoSession on the ApplicationComponent every time get() runs; this provider holds no
   * instance.
   */
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<RxBus> getRxBusProvider;

  private Provider<BaiBaoxGiftPresenter> provideBaiBaoxGiftPresenterProvider;

  /**
   * Despite its name, this provider supplies the BaibaoxGiftAdapter, cached by DoubleCheck after
   * its first get().
   */
  private Provider<BaibaoxGiftAdapter> provideViewPagerAdapterProvider;

  private MembersInjector<BaibaoxGiftFragment> baibaoxGiftFragmentMembersInjector;

  private DaggerBaibaoxGiftComponent(Builder builder) {
    // Active only with assertions enabled; build() is the check that matters.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The DaoSession and RxBus providers are set first because the presenter factory call below
    // captures these fields immediately and would take null if it ran earlier. Its arguments
    // follow the factory's order: module, DaoSession, then RxBus.
    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
            builder.applicationComponent);

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    this.provideBaiBaoxGiftPresenterProvider =
        DoubleCheck.provider(
            BaibaoxGiftModule_ProvideBaiBaoxGiftPresenterFactory.create(builder.baibaoxGiftModule, getDaoSessionProvider, getRxBusProvider));

    this.provideViewPagerAdapterProvider =
        DoubleCheck.provider(BaibaoxGiftModule_ProvideViewPagerAdapterFactory.create(builder.baibaoxGiftModule));

    // Created after both cached providers exist, so it captures non-null ones.
    this.baibaoxGiftFragmentMembersInjector =
        BaibaoxGiftFragment_MembersInjector.create(provideBaiBaoxGiftPresenterProvider, provideViewPagerAdapterProvider);
  }

  @Override
  public void inject(BaibaoxGiftFragment baibaoxGiftFragment) {
    baibaoxGiftFragmentMembersInjector.injectMembers(baibaoxGiftFragment);
  }

  public static final class Builder {
    private BaibaoxGiftModule baibaoxGiftModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked before the component, so an empty builder reports the module; both
     * must be set before initialize runs.
     */
    public BaibaoxGiftComponent build() {
      if (baibaoxGiftModule == null) {
        throw new IllegalStateException(BaibaoxGiftModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBaibaoxGiftComponent(this);
    }

    public Builder baibaoxGiftModule(BaibaoxGiftModule baibaoxGiftModule) {
      // Null is refused right away with NullPointerException; a repeated call replaces the module.
      this.baibaoxGiftModule = Preconditions.checkNotNull(baibaoxGiftModule);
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
      // Turns a null DaoSession into a NullPointerException with this message at the first request
      // instead of passing null on.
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
      // Same rule for the bus: a null return fails here.
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
