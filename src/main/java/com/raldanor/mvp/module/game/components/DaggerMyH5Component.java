/*
 * Builds the dependency graph for MyH5Fragment. It takes a MyH5Module and an ApplicationComponent,
 * and build() requires both. initialize() gets the RxBus from the application component, then has
 * the module make the presenter from that bus and make the adapter on its own. inject() passes the
 * presenter and the adapter to the fragment. DoubleCheck makes each of them a single instance per
 * component.
 */
package com.raldanor.mvp.module.game.components;

import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.game.MyH5Fragment;
import com.raldanor.mvp.module.game.MyH5Fragment_MembersInjector;
import com.raldanor.mvp.module.game.adapter.MyH5Adapter;
import com.raldanor.mvp.module.game.module.MyH5Module;
import com.raldanor.mvp.module.game.module.MyH5Module_ProvideMyH5AdapterFactory;
import com.raldanor.mvp.module.game.module.MyH5Module_ProvideMyH5PresenterFactory;
import com.raldanor.mvp.module.game.presenter.MyH5Presenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyH5Component implements MyH5Component {
  /**
   * Not cached, so every presenter creation reads the bus from the application component.
   */
  private Provider<RxBus> getRxBusProvider;

  private Provider<MyH5Presenter> provideMyH5PresenterProvider;

  private Provider<MyH5Adapter> provideMyH5AdapterProvider;

  private MembersInjector<MyH5Fragment> myH5FragmentMembersInjector;

  private DaggerMyH5Component(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // This comes first because the presenter factory captures this provider when it is created.
    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(builder.applicationComponent);

    this.provideMyH5PresenterProvider =
        DoubleCheck.provider(
            MyH5Module_ProvideMyH5PresenterFactory.create(builder.myH5Module, getRxBusProvider));

    this.provideMyH5AdapterProvider =
        DoubleCheck.provider(
            MyH5Module_ProvideMyH5AdapterFactory.create(builder.myH5Module));

    // This is built after both providers, because the members injector holds onto them as they are
    // now.
    this.myH5FragmentMembersInjector =
        MyH5Fragment_MembersInjector.create(provideMyH5PresenterProvider, provideMyH5AdapterProvider);
  }

  /**
   * Every fragment injected by the same component shares one presenter and one adapter.
   */
  @Override
  public void inject(MyH5Fragment myH5Fragment) {
    myH5FragmentMembersInjector.injectMembers(myH5Fragment);
  }

  public static final class Builder {
    private MyH5Module myH5Module;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked first, then the application component. Either one missing throws
     * IllegalStateException naming that type.
     */
    public DaggerMyH5Component build() {
      if (myH5Module == null) {
        throw new IllegalStateException(MyH5Module.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyH5Component(this);
    }

    public Builder myH5Module(MyH5Module myH5Module) {
      this.myH5Module = Preconditions.checkNotNull(myH5Module);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Turns getRxBus() into a Provider that throws NullPointerException on a null bus.
   */
  private static class com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus implements Provider<RxBus> {
    private final ApplicationComponent applicationComponent;

    com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RxBus get() {
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
