/*
 * Supplies GameRankAdapter objects by calling GameRankModule.provideGameListAdapter on each get()
 * and rejecting a null result.
 */
package com.raldanor.mvp.module.game.module;

import com.raldanor.mvp.module.game.adapter.GameRankAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameRankModule_ProvideGameListAdapterFactory
    implements Factory<GameRankAdapter> {
  private final GameRankModule module;

  public GameRankModule_ProvideGameListAdapterFactory(GameRankModule module) {
    // This is enforced only when Java assertions are on.
    assert module != null;
    this.module = module;
  }

  @Override
  public GameRankAdapter get() {
    // A null from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideGameListAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GameRankAdapter> create(GameRankModule module) {
    return new GameRankModule_ProvideGameListAdapterFactory(module);
  }
}
