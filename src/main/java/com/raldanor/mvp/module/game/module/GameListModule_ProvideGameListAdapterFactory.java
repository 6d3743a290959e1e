/*
 * Supplies GameListAdapter objects by calling GameListModule.provideGameListAdapter on each get()
 * and rejecting a null result.
 */
package com.raldanor.mvp.module.game.module;

import com.raldanor.mvp.module.game.adapter.GameListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameListModule_ProvideGameListAdapterFactory
    implements Factory<GameListAdapter> {
  private final GameListModule module;

  public GameListModule_ProvideGameListAdapterFactory(GameListModule module) {
    // This is enforced only when Java assertions are on.
    assert module != null;
    this.module = module;
  }

  @Override
  public GameListAdapter get() {
    // A null from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideGameListAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GameListAdapter> create(GameListModule module) {
    return new GameListModule_ProvideGameListAdapterFactory(module);
  }
}
