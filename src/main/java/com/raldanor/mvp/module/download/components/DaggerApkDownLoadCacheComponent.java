/*
 * Builds the injection graph for ApkCacheFragment. The Builder requires an ApkDownloadCacheModule
 * and an ApplicationComponent. initialize wires providers from them, and inject hands the fragment
 * to a members injector that holds the presenter and adapter providers. DaoSession and RxBus are
 * fetched from the application component on each request. The presenter and adapter are wrapped in
 * DoubleCheck, so each is created once per component and then reused by every injection.
 */
package com.raldanor.mvp.module.download.components;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.module.download.ApkCacheFragment;
import com.raldanor.mvp.module.download.ApkCacheFragment_MembersInjector;
import com.raldanor.mvp.module.download.adapter.BaseApkDownLoadAdapter;
import com.raldanor.mvp.module.download.modules.ApkDownloadCacheModule;
import com.raldanor.mvp.module.download.modules.ApkDownloadCacheModule_ProvideAdapterFactory;
import com.raldanor.mvp.module.download.modules.ApkDownloadCacheModule_ProvidePresenterFactory;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApkDownLoadCacheComponent implements ApkDownLoadCacheComponent {
  /**
   * Calls the application component on every get(); nothing is cached at this level.
   */
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<RxBus> getRxBusProvider;

  private Provider<IRxBusPresenter> providePresenterProvider;

  private Provider<BaseApkDownLoadAdapter> provideAdapterProvider;

  private MembersInjector<ApkCacheFragment> apkCacheFragmentMembersInjector;

  /**
   * Reachable only through Builder.build, which has already checked that both dependencies are
   * set.
   */
  private DaggerApkDownLoadCacheComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
            builder.applicationComponent);

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    // DoubleCheck lazily creates the presenter on first request, with thread-safe caching, and
    // returns that same instance afterwards, scoping it to this component.
    this.providePresenterProvider =
        DoubleCheck.provider(
            ApkDownloadCacheModule_ProvidePresenterFactory.create(
                builder.apkDownloadCacheModule, getDaoSessionProvider, getRxBusProvider));

    // The adapter factory receives the RxBus provider only, not the DaoSession one.
    this.provideAdapterProvider =
        DoubleCheck.provider(
            ApkDownloadCacheModule_ProvideAdapterFactory.create(builder.apkDownloadCacheModule, getRxBusProvider));

    // Created last because it holds references to both scoped providers, which must exist first.
    this.apkCacheFragmentMembersInjector =
        ApkCacheFragment_MembersInjector.create(providePresenterProvider, provideAdapterProvider);
  }

  @Override
  public void inject(ApkCacheFragment view) {
    // Repeated calls inject the same cached presenter and adapter, so fragments injected by one
    // component share them.
    apkCacheFragmentMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private ApkDownloadCacheModule apkDownloadCacheModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ApkDownLoadCacheComponent build() {
      // Both checks run in build rather than in the setters, so a forgotten setter call surfaces
      // here as IllegalStateException naming the missing class.
      if (apkDownloadCacheModule == null) {
        throw new IllegalStateException(
            ApkDownloadCacheModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerApkDownLoadCacheComponent(this);
    }

    public Builder apkDownloadCacheModule(ApkDownloadCacheModule apkDownloadCacheModule) {
      // A null argument is rejected at once with NullPointerException.
      this.apkDownloadCacheModule = Preconditions.checkNotNull(apkDownloadCacheModule);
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
      // A null from the application component fails here with NullPointerException instead of
      // reaching the presenter or adapter factories.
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
