/*
 * Builds the dependency graph for TagGameListActivity from a TagGameListModule and an
 * ApplicationComponent. build() requires both before it will continue. The RxBus comes from the
 * application component, and the module turns it into the presenter. The module also makes the
 * list adapter without any dependencies. inject() passes the presenter and the adapter to the
 * activity through its members injector. DoubleCheck keeps a single presenter and a single adapter
 * per component instance.
 */
package com.raldanor.mvp.module.game.components;

import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.game.TagGameListActivity;
import com.raldanor.mvp.module.game.TagGameListActivity_MembersInjector;
import com.raldanor.mvp.module.game.adapter.TagGameListAdapter;
import com.raldanor.mvp.module.game.module.TagGameListModule;
import com.raldanor.mvp.module.game.module.TagGameListModule_ProvideTagGameListAdapterFactory;
import com.raldanor.mvp.module.game.module.TagGameListModule_ProvideTagGameListPresenterFactory;
import com.raldanor.mvp.module.game.presenter.TagGameListPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTagGameListComponent implements TagGameListComponent {
  /**
   * Uncached, so every get() goes back to the application component.
   */
  private Provider<RxBus> getRxBusProvider;

  private Provider<TagGameListPresenter> provideTagGameListPresenterProvider;

  private Provider<TagGameListAdapter> provideTagGameListAdapterProvider;

  private MembersInjector<TagGameListActivity> tagGameListActivityMembersInjector;

  private DaggerTagGameListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // This must precede the presenter provider, which captures it; a later assignment would hand
    // the factory null.
    this.getRxBusProvider =
        new com_raldanor_mvp_injector_components_ApplicationComponent_getRxBus(builder.applicationComponent);

    this.provideTagGameListPresenterProvider =
        DoubleCheck.provider(
            TagGameListModule_ProvideTagGameListPresenterFactory.create(builder.tagGameListModule, getRxBusProvider));

    // The adapter factory needs only the module, so it does not depend on the bus provider.
    this.provideTagGameListAdapterProvider =
        DoubleCheck.provider(
            TagGameListModule_ProvideTagGameListAdapterFactory.create(builder.tagGameListModule));

    // This is created after both cached providers, because it keeps references to them.
    this.tagGameListActivityMembersInjector =
        TagGameListActivity_MembersInjector.create(provideTagGameListPresenterProvider, provideTagGameListAdapterProvider);
  }

  /**
   * Injecting a second activity with the same component gives it the same presenter and adapter.
   */
  @Override
  public void inject(TagGameListActivity tagGameListActivity) {
    tagGameListActivityMembersInjector.injectMembers(tagGameListActivity);
  }

  public static final class Builder {
    private TagGameListModule tagGameListModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks the module before the application component and throws IllegalStateException naming
     * whichever is missing first.
     */
    public DaggerTagGameListComponent build() {
      if (tagGameListModule == null) {
        throw new IllegalStateException(TagGameListModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTagGameListComponent(this);
    }

    /**
     * Null fails at once with NullPointerException, and a repeated call replaces the module.
     */
    public Builder tagGameListModule(TagGameListModule tagGameListModule) {
      this.tagGameListModule = Preconditions.checkNotNull(tagGameListModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Makes getRxBus() usable as a Provider and throws NullPointerException if it returns null.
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
