/*
 * Connects GuanzhuActivity to its presenter. A Builder gathers the GuanzhuModule and the
 * ApplicationComponent and refuses to build without either. initialize adapts the application
 * component's DaoSession and RxBus into providers and feeds them to the module's presenter factory
 * behind a DoubleCheck cache. It then builds a members injector from that cache, so inject reuses
 * one presenter for the component's lifetime.
 */
package com.raldanor.mvp.module.mine.dagger.component;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mine.dagger.module.GuanzhuModule;
import com.raldanor.mvp.module.mine.dagger.module.GuanzhuModule_ProvideGuanzhuPresenterFactory;
import com.raldanor.mvp.module.mine.presenter.GuanzhuPresenter;
import com.raldanor.mvp.module.mine.widget.GuanzhuActivity;
import com.raldanor.mvp.module.mine.widget.GuanzhuActivity_MembersInjector;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGuanzhuComponent implements GuanzhuComponent {
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<RxBus> getRxBusProvider;

  /**
   * Memoized: created on first demand, then returned unchanged for every later injection through
   * this component.
   */
  private Provider<GuanzhuPresenter> provideGuanzhuPresenterProvider;

  private MembersInjector<GuanzhuActivity> guanzhuActivityMembersInjector;

  /**
   * Construction is funneled through Builder.build, so initialize always receives a builder whose
   * fields passed the null checks.
   */
  private DaggerGuanzhuComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned before the presenter provider, whose factory needs these two providers as
    // arguments; swapping the order would hand it nulls.
    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
            builder.applicationComponent);

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    // DoubleCheck ensures that concurrent first calls still produce one presenter.
    this.provideGuanzhuPresenterProvider =
        DoubleCheck.provider(
            GuanzhuModule_ProvideGuanzhuPresenterFactory.create(builder.guanzhuModule, getDaoSessionProvider, getRxBusProvider));

    this.guanzhuActivityMembersInjector =
        GuanzhuActivity_MembersInjector.create(provideGuanzhuPresenterProvider);
  }

  /**
   * Sets the activity's injected members; a second GuanzhuActivity injected here gets the same
   * presenter object as the first.
   */
  @Override
  public void inject(GuanzhuActivity guanzhuActivity) {
    guanzhuActivityMembersInjector.injectMembers(guanzhuActivity);
  }

  public static final class Builder {
    private GuanzhuModule guanzhuModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Either field left unset gives IllegalStateException with that type's canonical name, the
     * module being checked first.
     */
    public GuanzhuComponent build() {
      if (guanzhuModule == null) {
        throw new IllegalStateException(GuanzhuModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGuanzhuComponent(this);
    }

    /**
     * checkNotNull makes a null argument fail with NullPointerException at this call; the last
     * value set wins.
     */
    public Builder guanzhuModule(GuanzhuModule guanzhuModule) {
      this.guanzhuModule = Preconditions.checkNotNull(guanzhuModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Looks up the DaoSession from the application component on each call instead of holding it.
   */
  private static class com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession
      implements Provider<DaoSession> {
    private final ApplicationComponent applicationComponent;

    com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Guards against a null DaoSession by throwing NullPointerException with this message.
     */
    @Override
    public DaoSession get() {
      return Preconditions.checkNotNull(
          applicationComponent.getDaoSession(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for RxBus: forward on each get() and reject null.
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
