/*
 * Wires MyMessageGameFragment to its presenter. The Builder collects a MyMessageGameModule and an
 * ApplicationComponent and throws if either is absent. initialize exposes the application
 * component's DaoSession and RxBus as providers and hands them, with the module, to the presenter
 * factory. That factory is wrapped in DoubleCheck, and the fragment's members injector is built
 * over the wrapper. After build, inject may be called any number of times, and every call shares
 * one presenter.
 */
package com.raldanor.mvp.module.mine.dagger.component;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mine.dagger.module.MyMessageGameModule;
import com.raldanor.mvp.module.mine.dagger.module.MyMessageGameModule_ProvideMyMessageGamePresenterFactory;
import com.raldanor.mvp.module.mine.presenter.MyMessageGamePresenter;
import com.raldanor.mvp.module.mine.widget.MyMessageGameFragment;
import com.raldanor.mvp.module.mine.widget.MyMessageGameFragment_MembersInjector;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyMessageGameComponent implements MyMessageGameComponent {
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<RxBus> getRxBusProvider;

  /**
   * Cached presenter source: the first get() creates it, and all later get() calls through this
   * component return it unchanged.
   */
  private Provider<MyMessageGamePresenter> provideMyMessageGamePresenterProvider;

  private MembersInjector<MyMessageGameFragment> myMessageGameFragmentMembersInjector;

  /**
   * Only Builder.build invokes this, after both null checks, so initialize can read the builder
   * fields directly.
   */
  private DaggerMyMessageGameComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Created first because the presenter factory below takes both adapters as arguments; at this
    // point they only hold a reference and fetch nothing.
    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
            builder.applicationComponent);

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    // DoubleCheck locks around the first creation so that simultaneous first requests still end up
    // with one presenter.
    this.provideMyMessageGamePresenterProvider =
        DoubleCheck.provider(
            MyMessageGameModule_ProvideMyMessageGamePresenterFactory.create(builder.myMessageGameModule, getDaoSessionProvider, getRxBusProvider));

    this.myMessageGameFragmentMembersInjector =
        MyMessageGameFragment_MembersInjector.create(provideMyMessageGamePresenterProvider);
  }

  /**
   * Passes the fragment to the members injector; injecting two fragments through one component
   * gives both the same presenter, while a new component gives a new one.
   */
  @Override
  public void inject(MyMessageGameFragment messageGameFragment) {
    myMessageGameFragmentMembersInjector.injectMembers(messageGameFragment);
  }

  public static final class Builder {
    private MyMessageGameModule myMessageGameModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Example: build() on a fresh builder throws IllegalStateException
     * "com.raldanor.mvp.module.mine.dagger.module.MyMessageGameModule must be set", because the
     * module is checked before the application component.
     */
    public MyMessageGameComponent build() {
      if (myMessageGameModule == null) {
        throw new IllegalStateException(MyMessageGameModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyMessageGameComponent(this);
    }

    /**
     * Null is refused immediately with NullPointerException; otherwise the module replaces any
     * earlier value and the builder is returned for chaining.
     */
    public Builder myMessageGameModule(MyMessageGameModule myMessageGameModule) {
      this.myMessageGameModule = Preconditions.checkNotNull(myMessageGameModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Asks the application component for the DaoSession on each get() instead of caching it.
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
   * RxBus version of the adapter above, with identical forwarding and null handling.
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
