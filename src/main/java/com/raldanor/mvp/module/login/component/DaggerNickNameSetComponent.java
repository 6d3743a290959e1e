/*
 * Prepares the objects that inject NickNameSetActivity with its presenter. The Builder must
 * receive a NickNameSetModule and an ApplicationComponent before build succeeds. initialize wraps
 * the parent's RxBus in a provider, passes it with the module into the presenter factory, caches
 * that factory with DoubleCheck, and creates the members injector from it. inject then fills an
 * activity through that injector.
 */
package com.raldanor.mvp.module.login.component;

import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.login.NickNameSetActivity;
import com.raldanor.mvp.module.login.NickNameSetActivity_MembersInjector;
import com.raldanor.mvp.module.login.module.NickNameSetModule;
import com.raldanor.mvp.module.login.module.NickNameSetModule_ProvideVideosPresenterFactory;
import com.raldanor.mvp.module.login.presenter.NickNameSetPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNickNameSetComponent implements NickNameSetComponent {
  /**
   * Reads the RxBus from the parent component on every get; it stores no copy itself.
   */
  private Provider<RxBus> getRxBusProvider;

  /**
   * Through DoubleCheck the nickname presenter is created once for this component and shared by
   * every injected activity.
   */
  private Provider<NickNameSetPresenter> provideVideosPresenterProvider;

  /**
   * The injector that inject delegates to; it draws its presenter from the cached provider above.
   */
  private MembersInjector<NickNameSetActivity> nickNameSetActivityMembersInjector;

  private DaggerNickNameSetComponent(Builder builder) {
    // Construction happens only via Builder.build after its checks, so the assertion cannot fail
    // on that path.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignments below depend on one another in sequence, so reordering them would hand a null
   * into a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(
            builder.applicationComponent);

    this.provideVideosPresenterProvider =
        DoubleCheck.provider(
            NickNameSetModule_ProvideVideosPresenterFactory.create(builder.nickNameSetModule, getRxBusProvider));

    this.nickNameSetActivityMembersInjector =
        NickNameSetActivity_MembersInjector.create(provideVideosPresenterProvider);
  }

  @Override
  public void inject(NickNameSetActivity activity) {
    // Passes the activity to the members injector; injecting twice through this component reuses
    // the same presenter.
    nickNameSetActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NickNameSetModule nickNameSetModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public NickNameSetComponent build() {
      // build throws IllegalStateException naming NickNameSetModule when it was never set.
      if (nickNameSetModule == null) {
        throw new IllegalStateException(NickNameSetModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNickNameSetComponent(this);
    }

    public Builder nickNameSetModule(NickNameSetModule nickNameSetModule) {
      // A null module is rejected at this setter; calling it again replaces any previous value.
      this.nickNameSetModule = Preconditions.checkNotNull(nickNameSetModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Lets the presenter factory take an RxBus Provider while the actual bus lives in the
   * ApplicationComponent.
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
      // Turns a null RxBus from the parent into a NullPointerException with the message given.
      return Preconditions.checkNotNull(
          applicationComponent.getRxBus(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
