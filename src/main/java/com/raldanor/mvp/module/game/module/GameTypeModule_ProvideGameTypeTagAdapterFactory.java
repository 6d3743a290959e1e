/*
 * Supplies GameTypeTagAdapter objects by calling GameTypeModule.provideGameTypeTagAdapter on each
 * get() and rejecting a null result.
 */
package com.raldanor.mvp.module.game.module;

import com.raldanor.mvp.module.game.adapter.GameTypeTagAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameTypeModule_ProvideGameTypeTagAdapterFactory
    implements Factory<GameTypeTagAdapter> {
  private final GameTypeModule module;

  public GameTypeModule_ProvideGameTypeTagAdapterFactory(GameTypeModule module) {
    // This is enforced only when Java assertions are on.
    assert module != null;
    this.module = module;
  }

  @Override
  public GameTypeTagAdapter get() {
    // A null from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideGameTypeTagAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GameTypeTagAdapter> create(GameTypeModule module) {
    return new GameTypeModule_ProvideGameTypeTagAdapterFactory(module);
  }
}
