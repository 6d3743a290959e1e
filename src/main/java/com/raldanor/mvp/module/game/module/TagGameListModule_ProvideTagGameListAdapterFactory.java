/*
 * Supplies TagGameListAdapter instances through Dagger's Factory interface by handing each get()
 * call to TagGameListModule.provideTagGameListAdapter.
 */
package com.raldanor.mvp.module.game.module;

import com.raldanor.mvp.module.game.adapter.TagGameListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TagGameListModule_ProvideTagGameListAdapterFactory implements Factory<TagGameListAdapter> {
  private final TagGameListModule module;

  public TagGameListModule_ProvideTagGameListAdapterFactory(TagGameListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TagGameListAdapter get() {
    // Each call asks the module again, and a null result makes Preconditions.checkNotNull throw a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideTagGameListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TagGameListAdapter> create(TagGameListModule module) {
    return new TagGameListModule_ProvideTagGameListAdapterFactory(module);
  }
}
