/*
 * Builds the object graph that gives a UPasswordActivity its presenter. A Builder collects a
 * UPasswordModule and an ApplicationComponent, and build refuses to go on if either is missing.
 * The constructor then wires every provider once, in initialize. The DaoSession and RxBus
 * providers read through to the ApplicationComponent on each request. The presenter provider wraps
 * the module factory in DoubleCheck, so the presenter is created lazily and kept. inject passes
 * the activity to a members injector, which sets its presenter from that provider.
 */
package com.raldanor.mvp.module.mine.dagger.component;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mine.dagger.module.UPasswordModule;
import com.raldanor.mvp.module.mine.dagger.module.UPasswordModule_ProvideBaiBaoxGiftPresenterFactory;
import com.raldanor.mvp.module.mine.presenter.UPasswordPresenter;
import com.raldanor.mvp.module.mine.widget.UPasswordActivity;
import com.raldanor.mvp.module.mine.widget.UPasswordActivity_MembersInjector;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUPasswordComponent implements UPasswordComponent {
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<RxBus> getRxBusProvider;

  private Provider<UPasswordPresenter> provideBaiBaoxGiftPresenterProvider;

  private MembersInjector<UPasswordActivity> uPasswordActivityMembersInjector;

  private DaggerUPasswordComponent(Builder builder) {
    // This runs only when JVM assertions are enabled. The real null guard is private construction
    // through Builder.build.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. The two ApplicationComponent providers must exist before the presenter
   * factory captures them, and the presenter provider must exist before the members injector
   * receives it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
            builder.applicationComponent);

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    // DoubleCheck memoizes the first presenter built. Every inject call on this component
    // instance, even for a different activity, receives that same presenter.
    this.provideBaiBaoxGiftPresenterProvider =
        DoubleCheck.provider(
            UPasswordModule_ProvideBaiBaoxGiftPresenterFactory.create(builder.uPasswordModule, getDaoSessionProvider, getRxBusProvider));

    this.uPasswordActivityMembersInjector =
        UPasswordActivity_MembersInjector.create(provideBaiBaoxGiftPresenterProvider);
  }

  /**
   * Valid only on a component returned by build. The first call triggers presenter creation
   * through the DaoSession and RxBus lookups, and later calls reuse the result.
   */
  @Override
  public void inject(UPasswordActivity uPasswordActivity) {
    uPasswordActivityMembersInjector.injectMembers(uPasswordActivity);
  }

  public static final class Builder {
    private UPasswordModule uPasswordModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both checks run here rather than in the setters because a setter may never be called at all.
     * The setters themselves reject a null argument immediately, so a missing module is the only
     * case that reaches these branches.
     */
    public UPasswordComponent build() {
      if (uPasswordModule == null) {
        throw new IllegalStateException(UPasswordModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUPasswordComponent(this);
    }

    public Builder uPasswordModule(UPasswordModule uPasswordModule) {
      this.uPasswordModule = Preconditions.checkNotNull(uPasswordModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Fetches the DaoSession from the ApplicationComponent on every get, with no caching at this
   * level. A null return becomes a NullPointerException carrying the message below.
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
   * Works like the DaoSession adapter above. Each get asks the ApplicationComponent again for the
   * RxBus and turns a null into a NullPointerException.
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
