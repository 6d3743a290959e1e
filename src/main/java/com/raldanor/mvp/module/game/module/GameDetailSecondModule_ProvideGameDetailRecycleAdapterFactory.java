/*
 * Hands out GameDetailRecycleAdapter objects on request by calling
 * GameDetailSecondModule.provideGameDetailRecycleAdapter on each get() and refusing a null result.
 */
package com.raldanor.mvp.module.game.module;

import com.raldanor.mvp.module.game.adapter.GameDetailRecycleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameDetailSecondModule_ProvideGameDetailRecycleAdapterFactory
    implements Factory<GameDetailRecycleAdapter> {
  private final GameDetailSecondModule module;

  public GameDetailSecondModule_ProvideGameDetailRecycleAdapterFactory(
      GameDetailSecondModule module) {
    // This check is enforced only when Java assertions are enabled; otherwise a null module fails
    // later, inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public GameDetailRecycleAdapter get() {
    // If the module ever returns null, this throws a NullPointerException carrying the message
    // below instead of passing null on to the injection site.
    return Preconditions.checkNotNull(
        module.provideGameDetailRecycleAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GameDetailRecycleAdapter> create(GameDetailSecondModule module) {
    return new GameDetailSecondModule_ProvideGameDetailRecycleAdapterFactory(module);
  }
}
