/*
 * Wires the download screen's dependencies from a DownloadModule and the app-wide
 * ApplicationComponent. The builder collects both, build() refuses to continue if either is
 * missing, and initialize() chains them into providers. The RxBus is read from the application
 * component through a small bridge provider. The presenter and the view pager adapter are wrapped
 * in DoubleCheck, so each is created once per component and then reused. inject() hands those two
 * cached objects to the activity's members injector.
 */
package com.raldanor.mvp.module.download.components;

import com.raldanor.mvp.adapter.ViewPagerAdapter;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.module.download.DownloadActivity;
import com.raldanor.mvp.module.download.DownloadActivity_MembersInjector;
import com.raldanor.mvp.module.download.modules.DownloadModule;
import com.raldanor.mvp.module.download.modules.DownloadModule_ProvidePresenterFactory;
import com.raldanor.mvp.module.download.modules.DownloadModule_ProvideViewPagerAdapterFactory;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDownloadComponent implements DownloadComponent {
  private Provider<RxBus> getRxBusProvider;

  private Provider<IRxBusPresenter> providePresenterProvider;

  private Provider<ViewPagerAdapter> provideViewPagerAdapterProvider;

  private MembersInjector<DownloadActivity> downloadActivityMembersInjector;

  /**
   * Private so that instances come only from Builder.build(), which has already checked that both
   * inputs are non-null.
   */
  private DaggerDownloadComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Nothing is read from the application component here; getRxBus() runs only when the presenter
    // is first built.
    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    // DoubleCheck memoizes: the first get() calls DownloadModule.providePresenter, and later calls
    // return that same presenter, so repeated inject calls share it.
    this.providePresenterProvider =
        DoubleCheck.provider(
            DownloadModule_ProvidePresenterFactory.create(builder.downloadModule, getRxBusProvider));

    // The adapter is memoized the same way, so it is built from the activity's fragment manager
    // only once per component.
    this.provideViewPagerAdapterProvider =
        DoubleCheck.provider(
            DownloadModule_ProvideViewPagerAdapterFactory.create(builder.downloadModule));

    // Must come after the two assignments above, because create captures the provider fields as
    // they are at this moment; run earlier, it would receive nulls.
    this.downloadActivityMembersInjector =
        DownloadActivity_MembersInjector.create(
            providePresenterProvider, provideViewPagerAdapterProvider);
  }

  @Override
  public void inject(DownloadActivity view) {
    downloadActivityMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private DownloadModule downloadModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing setter call shows up here, not at inject time, with a message naming the type, for
     * example "...DownloadModule must be set".
     */
    public DownloadComponent build() {
      if (downloadModule == null) {
        throw new IllegalStateException(DownloadModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDownloadComponent(this);
    }

    /**
     * Null is rejected at once with a NullPointerException; calling this twice keeps the last
     * module.
     */
    public Builder downloadModule(DownloadModule downloadModule) {
      this.downloadModule = Preconditions.checkNotNull(downloadModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts ApplicationComponent.getRxBus() to a Provider; each get() asks the component again, and
   * a null result becomes a NullPointerException with a fixed message.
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
