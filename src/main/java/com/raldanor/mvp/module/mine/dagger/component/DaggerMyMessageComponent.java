/*
 * Injects MyMessageActivity. Builder.build demands a MyMessageModule and an ApplicationComponent.
 * initialize wraps the application component's getDaoSession and getRxBus as providers and gives
 * them, with the module, to the presenter factory. It caches that factory in DoubleCheck and
 * creates the activity's members injector over the cache. A component must be fully built before
 * inject, after which every injection through it sees the same presenter.
 */
package com.raldanor.mvp.module.mine.dagger.component;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mine.dagger.module.MyMessageModule;
import com.raldanor.mvp.module.mine.dagger.module.MyMessageModule_ProvideMyMessagePresenterFactory;
import com.raldanor.mvp.module.mine.presenter.MyMessagePresenter;
import com.raldanor.mvp.module.mine.widget.MyMessageActivity;
import com.raldanor.mvp.module.mine.widget.MyMessageActivity_MembersInjector;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyMessageComponent implements MyMessageComponent {
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<RxBus> getRxBusProvider;

  /**
   * Single cached presenter for this component, created lazily on the first get().
   */
  private Provider<MyMessagePresenter> provideMyMessagePresenterProvider;

  private MembersInjector<MyMessageActivity> myMessageActivityMembersInjector;

  /**
   * Private: callers must go through builder() and build(), which validate the inputs first.
   */
  private DaggerMyMessageComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These forwarding providers must be assigned before the presenter factory is created, because
    // create receives them; otherwise it would be given nulls.
    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
            builder.applicationComponent);

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    // DoubleCheck holds a lock during first creation, so concurrent injections do not create two
    // presenters.
    this.provideMyMessagePresenterProvider =
        DoubleCheck.provider(
            MyMessageModule_ProvideMyMessagePresenterFactory.create(builder.myMessageModule, getDaoSessionProvider, getRxBusProvider));

    this.myMessageActivityMembersInjector =
        MyMessageActivity_MembersInjector.create(provideMyMessagePresenterProvider);
  }

  /**
   * Sets the activity's injected fields through the members injector; the presenter is created
   * here at the earliest, since initialize never calls get().
   */
  @Override
  public void inject(MyMessageActivity myMessageActivity) {
    myMessageActivityMembersInjector.injectMembers(myMessageActivity);
  }

  public static final class Builder {
    private MyMessageModule myMessageModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both fields are required; a missing one produces IllegalStateException naming its canonical
     * class, and the module is checked before the application component.
     */
    public MyMessageComponent build() {
      if (myMessageModule == null) {
        throw new IllegalStateException(MyMessageModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyMessageComponent(this);
    }

    /**
     * Null throws NullPointerException right away; a repeat call overwrites the stored module, and
     * this is returned for chaining.
     */
    public Builder myMessageModule(MyMessageModule myMessageModule) {
      this.myMessageModule = Preconditions.checkNotNull(myMessageModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Forwards to the application component on every get() rather than caching the DaoSession.
   */
  private static class com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession
      implements Provider<DaoSession> {
    private final ApplicationComponent applicationComponent;

    com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * A null from the application component becomes NullPointerException with this message.
     */
    @Override
    public DaoSession get() {
      return Preconditions.checkNotNull(
          applicationComponent.getDaoSession(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same forwarding wrapper for RxBus, with the same null rejection.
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
