/*
 * Wires a UserEditActivity to its UserEditPresenter. The Builder must receive a UserEditModule and
 * an ApplicationComponent before build, which throws IllegalStateException naming whichever one is
 * absent. initialize then chains the parts: the ApplicationComponent supplies the DaoSession and
 * RxBus providers, the module factory combines them into a presenter, DoubleCheck keeps that
 * presenter, and the members injector writes it into each activity passed to inject.
 */
package com.raldanor.mvp.module.mine.dagger.component;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mine.dagger.module.UserEditModule;
import com.raldanor.mvp.module.mine.dagger.module.UserEditModule_ProvideUserEditPresenterFactory;
import com.raldanor.mvp.module.mine.presenter.UserEditPresenter;
import com.raldanor.mvp.module.mine.widget.UserEditActivity;
import com.raldanor.mvp.module.mine.widget.UserEditActivity_MembersInjector;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserEditComponent implements UserEditComponent {
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<RxBus> getRxBusProvider;

  private Provider<UserEditPresenter> provideUserEditPresenterProvider;

  private MembersInjector<UserEditActivity> userEditActivityMembersInjector;

  private DaggerUserEditComponent(Builder builder) {
    // Effective only with assertions on. A builder always exists when this constructor is reached,
    // because build is its sole caller.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignments depend on each other in sequence. Moving the presenter factory above the
   * DaoSession or RxBus provider would hand it a null reference.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
            builder.applicationComponent);

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    // Wrapping in DoubleCheck means module.provideUserEditPresenter runs at most once per
    // component instance, on the first inject, not at build time.
    this.provideUserEditPresenterProvider =
        DoubleCheck.provider(
            UserEditModule_ProvideUserEditPresenterFactory.create(builder.userEditModule, getDaoSessionProvider, getRxBusProvider));

    this.userEditActivityMembersInjector =
        UserEditActivity_MembersInjector.create(provideUserEditPresenterProvider);
  }

  @Override
  public void inject(UserEditActivity userEditActivity) {
    // Uses the presenter cached by DoubleCheck. Injecting two activities through one component
    // therefore gives both the same presenter object.
    userEditActivityMembersInjector.injectMembers(userEditActivity);
  }

  public static final class Builder {
    private UserEditModule userEditModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both dependencies are required. For example, calling only applicationComponent and then
     * build throws IllegalStateException for the missing UserEditModule before any wiring happens.
     */
    public UserEditComponent build() {
      if (userEditModule == null) {
        throw new IllegalStateException(UserEditModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserEditComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException at once on null, so the builder never
     * holds a null module.
     */
    public Builder userEditModule(UserEditModule userEditModule) {
      this.userEditModule = Preconditions.checkNotNull(userEditModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Delegates each get to applicationComponent.getDaoSession. Whatever instance reuse exists comes
   * from that component, not from this adapter.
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
   * Same pattern for RxBus: it delegates each call and gives no null result past the check.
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
