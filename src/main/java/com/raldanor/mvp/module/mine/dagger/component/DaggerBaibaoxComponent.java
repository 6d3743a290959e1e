/*
 * Fills a BaiBaoxActivity's injected presenter and ViewPagerAdapter. The Builder needs a
 * BaibaoxModule and an ApplicationComponent before build(). initialize wraps the
 * ApplicationComponent's getDaoSession and getRxBus as Providers and passes them, with the module,
 * to the presenter factory. It caches both the presenter and the adapter with DoubleCheck, so each
 * component instance yields one presenter and one adapter. inject forwards the activity to a
 * members injector built from those two cached providers.
 */
package com.raldanor.mvp.module.mine.dagger.component;

import com.raldanor.mvp.adapter.ViewPagerAdapter;
import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mine.dagger.module.BaibaoxModule;
import com.raldanor.mvp.module.mine.dagger.module.BaibaoxModule_ProvideBaiBaoxPresenterFactory;
import com.raldanor.mvp.module.mine.dagger.module.BaibaoxModule_ProvideViewPagerAdapterFactory;
import com.raldanor.mvp.module.mine.presenter.BaiBaoxPresenter;
import com.raldanor.mvp.module.mine.widget.BaiBaoxActivity;
import com.raldanor.mvp.module.mine.widget.BaiBaoxActivity_MembersInjector;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBaibaoxComponent implements BaibaoxComponent {
  /**
   * Asks the ApplicationComponent on every get(); nothing is cached at this level.
   */
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<RxBus> getRxBusProvider;

  private Provider<BaiBaoxPresenter> provideBaiBaoxPresenterProvider;

  private Provider<ViewPagerAdapter> provideViewPagerAdapterProvider;

  private MembersInjector<BaiBaoxActivity> baiBaoxActivityMembersInjector;

  private DaggerBaibaoxComponent(Builder builder) {
    // Only evaluated with assertions enabled; build() already ensures the builder is complete when
    // this runs.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Both ApplicationComponent providers must be set before the presenter factory call below,
    // which reads these fields right away. That factory takes the DaoSession provider before the
    // RxBus one.
    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
            builder.applicationComponent);

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    this.provideBaiBaoxPresenterProvider =
        DoubleCheck.provider(
            BaibaoxModule_ProvideBaiBaoxPresenterFactory.create(builder.baibaoxModule, getDaoSessionProvider, getRxBusProvider));

    // The adapter factory needs only the module; DoubleCheck makes later get() calls return the
    // first adapter.
    this.provideViewPagerAdapterProvider =
        DoubleCheck.provider(BaibaoxModule_ProvideViewPagerAdapterFactory.create(builder.baibaoxModule));

    // Assigned last because it captures the two cached providers as they are now.
    this.baiBaoxActivityMembersInjector =
        BaiBaoxActivity_MembersInjector.create(provideBaiBaoxPresenterProvider, provideViewPagerAdapterProvider);
  }

  @Override
  public void inject(BaiBaoxActivity baiBaoxActivity) {
    baiBaoxActivityMembersInjector.injectMembers(baiBaoxActivity);
  }

  public static final class Builder {
    private BaibaoxModule baibaoxModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing part, the module before the component.
     */
    public BaibaoxComponent build() {
      if (baibaoxModule == null) {
        throw new IllegalStateException(BaibaoxModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBaibaoxComponent(this);
    }

    public Builder baibaoxModule(BaibaoxModule baibaoxModule) {
      // Rejects null at once with NullPointerException; calling it again overwrites the stored
      // module.
      this.baibaoxModule = Preconditions.checkNotNull(baibaoxModule);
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
      // A null DaoSession from the ApplicationComponent becomes a NullPointerException with this
      // message on the first request.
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
      // Same null rule for the bus: a null result fails here rather than inside the presenter.
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
