/*
 * Builds the injection graph for ApkCompleteFragment. Builder.build insists on an
 * ApkDownloadCompleteModule and an ApplicationComponent, and initialize turns them into providers.
 * inject then passes the fragment to a members injector built from the presenter and adapter
 * providers. DaoSession and RxBus are requested afresh from the application component each time.
 * The presenter and adapter sit behind DoubleCheck, so one component makes each only once and
 * every injection it performs receives those same objects.
 */
package com.raldanor.mvp.module.download.components;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.module.download.ApkCompleteFragment;
import com.raldanor.mvp.module.download.ApkCompleteFragment_MembersInjector;
import com.raldanor.mvp.module.download.adapter.BaseApkDownLoadAdapter;
import com.raldanor.mvp.module.download.modules.ApkDownloadCompleteModule;
import com.raldanor.mvp.module.download.modules.ApkDownloadCompleteModule_ProvideAdapterFactory;
import com.raldanor.mvp.module.download.modules.ApkDownloadCompleteModule_ProvidePresenterFactory;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApkDownloadCompleteComponent implements ApkDownloadCompleteComponent {
  /**
   * Delegates every get() to ApplicationComponent.getDaoSession without caching.
   */
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<RxBus> getRxBusProvider;

  private Provider<IRxBusPresenter> providePresenterProvider;

  private Provider<BaseApkDownLoadAdapter> provideAdapterProvider;

  private MembersInjector<ApkCompleteFragment> apkCompleteFragmentMembersInjector;

  /**
   * Only Builder.build calls this, after confirming both module and application component are
   * non-null.
   */
  private DaggerApkDownloadCompleteComponent(Builder builder) {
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

    // DoubleCheck defers creation to the first get(), caches the result with thread-safe
    // initialisation, and returns it for every later request from this component.
    this.providePresenterProvider =
        DoubleCheck.provider(
            ApkDownloadCompleteModule_ProvidePresenterFactory.create(
                builder.apkDownloadCompleteModule, getDaoSessionProvider, getRxBusProvider));

    // The adapter factory is given only the RxBus provider, not the DaoSession.
    this.provideAdapterProvider =
        DoubleCheck.provider(
            ApkDownloadCompleteModule_ProvideAdapterFactory.create(builder.apkDownloadCompleteModule, getRxBusProvider));

    // Must come after both providers above are assigned, since the injector keeps references to
    // them.
    this.apkCompleteFragmentMembersInjector =
        ApkCompleteFragment_MembersInjector.create(providePresenterProvider, provideAdapterProvider);
  }

  @Override
  public void inject(ApkCompleteFragment view) {
    // Each call fills the fragment from the scoped providers, so fragments injected by one
    // component share the presenter and adapter.
    apkCompleteFragmentMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private ApkDownloadCompleteModule apkDownloadCompleteModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ApkDownloadCompleteComponent build() {
      // Missing dependencies are detected here, not in the setters; the IllegalStateException
      // message names the class that was never supplied.
      if (apkDownloadCompleteModule == null) {
        throw new IllegalStateException(
            ApkDownloadCompleteModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerApkDownloadCompleteComponent(this);
    }

    public Builder apkDownloadCompleteModule(ApkDownloadCompleteModule apkDownloadCompleteModule) {
      // Passing null throws NullPointerException immediately rather than at build time.
      this.apkDownloadCompleteModule = Preconditions.checkNotNull(apkDownloadCompleteModule);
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
      // Turns a null from the application component into a NullPointerException at this point,
      // before it can reach the module's factories.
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
