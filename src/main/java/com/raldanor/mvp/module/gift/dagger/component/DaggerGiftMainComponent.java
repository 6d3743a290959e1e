/*
 * Builds the object graph that injects a GiftMainFragment. The Builder collects a GiftMainModule
 * and an ApplicationComponent. The private constructor runs initialize once to chain providers
 * from them, and inject hands a fragment to the members injector at the end of that chain.
 * DaoSession and RxBus are pulled from the application component and fed through the module's
 * presenter factory, and the resulting presenter is cached per component instance.
 */
package com.raldanor.mvp.module.gift.dagger.component;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.gift.dagger.module.GiftMainModule;
import com.raldanor.mvp.module.gift.dagger.module.GiftMainModule_ProvideGiftMainPresenterFactory;
import com.raldanor.mvp.module.gift.presenter.GiftMainPresenter;
import com.raldanor.mvp.module.gift.widget.GiftMainFragment;
import com.raldanor.mvp.module.gift.widget.GiftMainFragment_MembersInjector;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGiftMainComponent implements GiftMainComponent {
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<RxBus> getRxBusProvider;

  /**
   * Memoized provider: after its first get it keeps returning the same presenter, so every
   * fragment injected through one component shares it, while a new component gives a new
   * presenter.
   */
  private Provider<GiftMainPresenter> provideGiftMainPresenterProvider;

  private MembersInjector<GiftMainFragment> giftMainFragmentMembersInjector;

  private DaggerGiftMainComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The DaoSession and RxBus adapters are created first because the presenter factory below
    // takes them as arguments. They read the application component lazily, only when that factory
    // asks.
    this.getDaoSessionProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getDaoSession(
            builder.applicationComponent);

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    // DoubleCheck wraps the factory so the module's provideGiftMainPresenter runs at most once per
    // component, and only on the first request rather than at construction.
    this.provideGiftMainPresenterProvider =
        DoubleCheck.provider(
            GiftMainModule_ProvideGiftMainPresenterFactory.create(builder.giftMainModule, getDaoSessionProvider, getRxBusProvider));

    this.giftMainFragmentMembersInjector =
        GiftMainFragment_MembersInjector.create(provideGiftMainPresenterProvider);
  }

  @Override
  public void inject(GiftMainFragment fragment) {
    // Delegates to the members injector built in initialize, which draws its presenter from the
    // cached provider.
    giftMainFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private GiftMainModule giftMainModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both parts are required. A missing module or application component raises
     * IllegalStateException naming the missing type, so a component is never built half-wired.
     */
    public GiftMainComponent build() {
      if (giftMainModule == null) {
        throw new IllegalStateException(GiftMainModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGiftMainComponent(this);
    }

    public Builder giftMainModule(GiftMainModule giftMainModule) {
      // A null argument is rejected here with NullPointerException, so build only has to test for
      // parts that were never set.
      this.giftMainModule = Preconditions.checkNotNull(giftMainModule);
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
      // If the application component returns null, this throws NullPointerException with this
      // message instead of passing null on to the presenter factory.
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
