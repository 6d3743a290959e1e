/*
 * Supplies TagGameListPresenter instances through Dagger's Factory interface. Each get() first
 * pulls an RxBus from the injected provider and then passes it to
 * TagGameListModule.provideTagGameListPresenter.
 */
package com.raldanor.mvp.module.game.module;

import com.raldanor.mvp.module.game.presenter.TagGameListPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TagGameListModule_ProvideTagGameListPresenterFactory
    implements Factory<TagGameListPresenter> {
  private final TagGameListModule module;

  private final Provider<RxBus> rxBusProvider;

  public TagGameListModule_ProvideTagGameListPresenterFactory(
      TagGameListModule module, Provider<RxBus> rxBusProvider) {
    // These asserts only run when JVM assertions are enabled, so otherwise a null argument is
    // stored and fails later, inside get().
    assert module != null;
    this.module = module;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public TagGameListPresenter get() {
    // The bus is fetched from rxBusProvider on every get(), not once in the constructor, so each
    // presenter receives whatever that provider yields at that moment.
    return Preconditions.checkNotNull(
        module.provideTagGameListPresenter(rxBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TagGameListPresenter> create(
      TagGameListModule module, Provider<RxBus> rxBusProvider) {
    return new TagGameListModule_ProvideTagGameListPresenterFactory(module, rxBusProvider);
  }
}
