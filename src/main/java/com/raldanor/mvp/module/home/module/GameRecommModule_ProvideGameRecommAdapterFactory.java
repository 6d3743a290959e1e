/*
 * Adapts GameRecommModule.provideGameRecommAdapter to the Factory interface. Each get calls the
 * module again and rejects a null result.
 */
package com.raldanor.mvp.module.home.module;

import com.raldanor.mvp.module.home.adapter.GameRecommAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameRecommModule_ProvideGameRecommAdapterFactory implements Factory<GameRecommAdapter> {
  private final GameRecommModule module;

  public GameRecommModule_ProvideGameRecommAdapterFactory(GameRecommModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GameRecommAdapter get() {
    // A null adapter from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGameRecommAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GameRecommAdapter> create(GameRecommModule module) {
    return new GameRecommModule_ProvideGameRecommAdapterFactory(module);
  }
}
