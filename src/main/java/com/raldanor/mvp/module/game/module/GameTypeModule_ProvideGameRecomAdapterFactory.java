/*
 * Supplies GameRecomAdapter objects by calling GameTypeModule.provideGameRecomAdapter on each
 * get() and rejecting a null result.
 */
package com.raldanor.mvp.module.game.module;

import com.raldanor.mvp.module.game.adapter.GameRecomAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameTypeModule_ProvideGameRecomAdapterFactory
    implements Factory<GameRecomAdapter> {
  private final GameTypeModule module;

  public GameTypeModule_ProvideGameRecomAdapterFactory(GameTypeModule module) {
    // This is enforced only when Java assertions are on.
    assert module != null;
    this.module = module;
  }

  @Override
  public GameRecomAdapter get() {
    // A null from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideGameRecomAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GameRecomAdapter> create(GameTypeModule module) {
    return new GameTypeModule_ProvideGameRecomAdapterFactory(module);
  }
}
