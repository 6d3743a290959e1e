/*
 * Injects MyMessageSysFragment with a presenter. Builder.build will not proceed without a
 * MyMessageSysModule and an ApplicationComponent. initialize turns the application component's
 * DaoSession and RxBus getters into providers and combines them with the module in the presenter
 * factory. It memoizes that factory with DoubleCheck and builds the fragment's members injector
 * from it. Calls must go builder(), setters, build(), then inject, and the presenter is shared by
 * every injection through one component.
 */
package com.raldanor.mvp.module.mine.dagger.component;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mine.dagger.module.MyMessageSysModule;
import com.raldanor.mvp.module.mine.dagger.module.MyMessageSysModule_ProvideMyMessageSysPresenterFactory;
import com.raldanor.mvp.module.mine.presenter.MyMessageSysPresenter;
import com.raldanor.mvp.module.mine.widget.MyMessageSysFragment;
import com.raldanor.mvp.module.mine.widget.MyMessageSysFragment_MembersInjector;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyMessageSysComponent implements MyMessageSysComponent {
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<RxBus> getRxBusProvider;

  /**
   * Memoized presenter provider; the presenter exists at most once per component and is created on
   * the first get().
   */
  private Provider<MyMessageSysPresenter> provideMyMessageSysPresenterProvider;

  private MembersInjector<MyMessageSysFragment> myMessageSysFragmentMembersInjector;

  /**
   * Private constructor reached only via Builder.build, so the builder passed in has both fields
   * already checked.
   */
  private DaggerMyMessageSysComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These must precede the presenter provider because its factory is created with them;
    // reversing the order would pass null fields to create.
    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
            builder.applicationComponent);

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    // DoubleCheck serializes first creation, so concurrent injections cannot produce two
    // presenters.
    this.provideMyMessageSysPresenterProvider =
        DoubleCheck.provider(
            MyMessageSysModule_ProvideMyMessageSysPresenterFactory.create(builder.myMessageSysModule, getDaoSessionProvider, getRxBusProvider));

    this.myMessageSysFragmentMembersInjector =
        MyMessageSysFragment_MembersInjector.create(provideMyMessageSysPresenterProvider);
  }

  /**
   * Fills the fragment's injected fields via the members injector; no get() happens in initialize,
   * so the presenter is first created here at the earliest.
   */
  @Override
  public void inject(MyMessageSysFragment myMessageSysFragment) {
    myMessageSysFragmentMembersInjector.injectMembers(myMessageSysFragment);
  }

  public static final class Builder {
    private MyMessageSysModule myMessageSysModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Each required field left null causes IllegalStateException naming its canonical class; the
     * module check runs before the application component check.
     */
    public MyMessageSysComponent build() {
      if (myMessageSysModule == null) {
        throw new IllegalStateException(MyMessageSysModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyMessageSysComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException for null at this point rather than at build; the
     * most recent module set is the one used.
     */
    public Builder myMessageSysModule(MyMessageSysModule myMessageSysModule) {
      this.myMessageSysModule = Preconditions.checkNotNull(myMessageSysModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Forwards every get() to the application component, so the DaoSession is looked up on demand
   * and not stored.
   */
  private static class com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession
      implements Provider<DaoSession> {
    private final ApplicationComponent applicationComponent;

    com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Converts a null DaoSession into a NullPointerException with this message rather than letting
     * null reach the presenter factory.
     */
    @Override
    public DaoSession get() {
      return Preconditions.checkNotNull(
          applicationComponent.getDaoSession(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Counterpart for RxBus, forwarding on each get() and rejecting null the same way.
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
