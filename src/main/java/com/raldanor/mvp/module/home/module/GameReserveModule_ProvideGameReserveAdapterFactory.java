/*
 * Adapts GameReserveModule.provideGameReserveAdapter to the Factory interface. Each get calls the
 * module again and rejects a null result.
 */
package com.raldanor.mvp.module.home.module;

import com.raldanor.mvp.module.home.adapter.GameReserveAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameReserveModule_ProvideGameReserveAdapterFactory implements Factory<GameReserveAdapter> {
  private final GameReserveModule module;

  public GameReserveModule_ProvideGameReserveAdapterFactory(GameReserveModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GameReserveAdapter get() {
    // A null adapter from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGameReserveAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GameReserveAdapter> create(GameReserveModule module) {
    return new GameReserveModule_ProvideGameReserveAdapterFactory(module);
  }
}
