/*
 * Supplies GameTypeAdapter objects by calling GameTypeModule.provideGameTypeAdapter on each get()
 * and rejecting a null result.
 */
package com.raldanor.mvp.module.game.module;

import com.raldanor.mvp.module.game.adapter.GameTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameTypeModule_ProvideGameTypeAdapterFactory
    implements Factory<GameTypeAdapter> {
  private final GameTypeModule module;

  public GameTypeModule_ProvideGameTypeAdapterFactory(GameTypeModule module) {
    // This is enforced only when Java assertions are on.
    assert module != null;
    this.module = module;
  }

  @Override
  public GameTypeAdapter get() {
    // A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideGameTypeAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GameTypeAdapter> create(GameTypeModule module) {
    return new GameTypeModule_ProvideGameTypeAdapterFactory(module);
  }
}
