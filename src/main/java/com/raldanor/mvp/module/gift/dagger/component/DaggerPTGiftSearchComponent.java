/*
 * Builds the object graph that injects a PTGiftSearchActivity. The Builder collects a
 * PTGiftSearchModule and an ApplicationComponent, and the private constructor runs initialize once
 * to chain providers from them. DaoSession and RxBus are read from the application component
 * through two adapters and passed to the module's presenter factory. The presenter provider is
 * memoized, so every activity injected through one component receives the same
 * PTGiftSearchPresenter.
 */
package com.raldanor.mvp.module.gift.dagger.component;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.gift.dagger.module.PTGiftSearchModule;
import com.raldanor.mvp.module.gift.dagger.module.PTGiftSearchModule_ProvidePTGiftSearchPresenterFactory;
import com.raldanor.mvp.module.gift.presenter.PTGiftSearchPresenter;
import com.raldanor.mvp.module.gift.widget.PTGiftSearchActivity;
import com.raldanor.mvp.module.gift.widget.PTGiftSearchActivity_MembersInjector;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPTGiftSearchComponent implements PTGiftSearchComponent {
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<RxBus> getRxBusProvider;

  /**
   * Memoized provider: it builds the presenter on its first get and returns that instance
   * afterwards, per component.
   */
  private Provider<PTGiftSearchPresenter> providePTGiftSearchPresenterProvider;

  private MembersInjector<PTGiftSearchActivity> pTGiftSearchActivityMembersInjector;

  private DaggerPTGiftSearchComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The DaoSession and RxBus adapters come first because the presenter factory is constructed
    // with them. They read from the application component only when a presenter is built.
    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
            builder.applicationComponent);

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    // DoubleCheck limits calls to the module's providePTGiftSearchPresenter to one per component,
    // made on the first request.
    this.providePTGiftSearchPresenterProvider =
        DoubleCheck.provider(
            PTGiftSearchModule_ProvidePTGiftSearchPresenterFactory.create(builder.pTGiftSearchModule, getDaoSessionProvider, getRxBusProvider));

    this.pTGiftSearchActivityMembersInjector =
        PTGiftSearchActivity_MembersInjector.create(providePTGiftSearchPresenterProvider);
  }

  @Override
  public void inject(PTGiftSearchActivity activity) {
    // Passes the activity to the members injector set up in initialize; a second activity injected
    // by the same component gets the same presenter.
    pTGiftSearchActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PTGiftSearchModule pTGiftSearchModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A component cannot be built without both parts. A missing one raises IllegalStateException
     * naming its type.
     */
    public PTGiftSearchComponent build() {
      if (pTGiftSearchModule == null) {
        throw new IllegalStateException(PTGiftSearchModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPTGiftSearchComponent(this);
    }

    public Builder pTGiftSearchModule(PTGiftSearchModule pTGiftSearchModule) {
      // Null is rejected immediately with NullPointerException, so build only checks for a module
      // or application component that was never supplied.
      this.pTGiftSearchModule = Preconditions.checkNotNull(pTGiftSearchModule);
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
      // A null DaoSession from the application component is turned into a NullPointerException
      // with this message instead of being handed on.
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
