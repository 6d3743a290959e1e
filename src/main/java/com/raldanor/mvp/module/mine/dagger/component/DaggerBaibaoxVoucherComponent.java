/*
 * Fills a BaibaoxVoucherFragment's injected presenter and BaibaoxVoucherAdapter. A
 * BaibaoxVoucherModule and an ApplicationComponent must both reach the Builder before build(),
 * which otherwise throws IllegalStateException. initialize adapts the ApplicationComponent's
 * getDaoSession and getRxBus into Providers, passes them with the module to the presenter factory,
 * and wraps both presenter and adapter factories in DoubleCheck. So the first get() of each builds
 * the object and later calls reuse it. inject forwards the fragment to a members injector
 * assembled from those two cached providers.
 */
package com.raldanor.mvp.module.mine.dagger.component;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mine.adapter.BaibaoxVoucherAdapter;
import com.raldanor.mvp.module.mine.dagger.module.BaibaoxVoucherModule;
import com.raldanor.mvp.module.mine.dagger.module.BaibaoxVoucherModule_ProvideBaiBaoxVoucherPresenterFactory;
import com.raldanor.mvp.module.mine.dagger.module.BaibaoxVoucherModule_ProvideViewPagerAdapterFactory;
import com.raldanor.mvp.module.mine.presenter.BaiBaoxVoucherPresenter;
import com.raldanor.mvp.module.mine.widget.BaibaoxVoucherFragment;
import com.raldanor.mvp.module.mine.widget.BaibaoxVoucherFragment_MembersInjector;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBaibaoxVoucherComponent implements BaibaoxVoucherComponent {
  /**
   * Delegates to the ApplicationComponent on every get() and keeps no instance of its own.
   */
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<RxBus> getRxBusProvider;

  private Provider<BaiBaoxVoucherPresenter> provideBaiBaoxVoucherPresenterProvider;

  /**
   * Holds the BaibaoxVoucherAdapter provider, whatever the field name suggests; DoubleCheck
   * returns the first adapter on every later get().
   */
  private Provider<BaibaoxVoucherAdapter> provideViewPagerAdapterProvider;

  private MembersInjector<BaibaoxVoucherFragment> baibaoxVoucherFragmentMembersInjector;

  private DaggerBaibaoxVoucherComponent(Builder builder) {
    // Skipped unless assertions are on; build() guarantees a complete builder before this point.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These two providers must be assigned before the presenter factory is created below, since
    // that call reads the fields at once; a reordering would hand it null providers. The factory
    // expects module, DaoSession, then RxBus.
    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
            builder.applicationComponent);

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    this.provideBaiBaoxVoucherPresenterProvider =
        DoubleCheck.provider(
            BaibaoxVoucherModule_ProvideBaiBaoxVoucherPresenterFactory.create(builder.baibaoxVoucherModule, getDaoSessionProvider, getRxBusProvider));

    // The adapter depends only on the module.
    this.provideViewPagerAdapterProvider =
        DoubleCheck.provider(BaibaoxVoucherModule_ProvideViewPagerAdapterFactory.create(builder.baibaoxVoucherModule));

    // Built last so that both cached providers it captures already exist.
    this.baibaoxVoucherFragmentMembersInjector =
        BaibaoxVoucherFragment_MembersInjector.create(provideBaiBaoxVoucherPresenterProvider, provideViewPagerAdapterProvider);
  }

  @Override
  public void inject(BaibaoxVoucherFragment baibaoxVoucherFragment) {
    baibaoxVoucherFragmentMembersInjector.injectMembers(baibaoxVoucherFragment);
  }

  public static final class Builder {
    private BaibaoxVoucherModule baibaoxVoucherModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * An empty builder fails on the module check first; only a builder with both parts gets past
     * here.
     */
    public BaibaoxVoucherComponent build() {
      if (baibaoxVoucherModule == null) {
        throw new IllegalStateException(BaibaoxVoucherModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBaibaoxVoucherComponent(this);
    }

    public Builder baibaoxVoucherModule(BaibaoxVoucherModule baibaoxVoucherModule) {
      // A null module fails immediately with NullPointerException; setting it twice keeps the last
      // one.
      this.baibaoxVoucherModule = Preconditions.checkNotNull(baibaoxVoucherModule);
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
      // A null DaoSession from the ApplicationComponent surfaces here as a NullPointerException
      // with this message, not as a null inside the presenter.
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
      // The bus follows the same null rule.
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
