/*
 * Supplies RankHeadView objects by calling GameRankModule.provideRankHeadView on each get() and
 * rejecting a null result.
 */
package com.raldanor.mvp.module.game.module;

import com.raldanor.mvp.widget.RankHeadView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameRankModule_ProvideRankHeadViewFactory implements Factory<RankHeadView> {
  private final GameRankModule module;

  public GameRankModule_ProvideRankHeadViewFactory(GameRankModule module) {
    // This is enforced only when Java assertions are on.
    assert module != null;
    this.module = module;
  }

  @Override
  public RankHeadView get() {
    // The module reads the fragment's Context here, so get() must run after the fragment is
    // attached.
    return Preconditions.checkNotNull(
        module.provideRankHeadView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RankHeadView> create(GameRankModule module) {
    return new GameRankModule_ProvideRankHeadViewFactory(module);
  }
}
