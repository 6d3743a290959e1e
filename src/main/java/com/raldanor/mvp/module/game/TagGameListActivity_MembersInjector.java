/*
 * Supplies a TagGameListActivity with its presenter and TagGameListAdapter from two Dagger
 * providers. injectMembers rejects a null instance, then passes the presenter to the shared
 * base-activity injector, and only then reads the adapter provider into the field. The static
 * injectTagGameListAdapter sets only the adapter field, with no null check.
 */
package com.raldanor.mvp.module.game;

import com.raldanor.mvp.module.base.BaseActivity_MembersInjector;
import com.raldanor.mvp.module.game.adapter.TagGameListAdapter;
import com.raldanor.mvp.module.game.presenter.TagGameListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagGameListActivity_MembersInjector implements MembersInjector<TagGameListActivity> {
  private final Provider<TagGameListPresenter> mPresenterProvider;

  private final Provider<TagGameListAdapter> tagGameListAdapterProvider;

  public TagGameListActivity_MembersInjector(Provider<TagGameListPresenter> mPresenterProvider, Provider<TagGameListAdapter> tagGameListAdapterProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider is accepted here and
    // fails at its first get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert tagGameListAdapterProvider != null;
    this.tagGameListAdapterProvider = tagGameListAdapterProvider;
  }

  public static MembersInjector<TagGameListActivity> create(Provider<TagGameListPresenter> mPresenterProvider, Provider<TagGameListAdapter> tagGameListAdapterProvider) {
      return new TagGameListActivity_MembersInjector(mPresenterProvider, tagGameListAdapterProvider);
  }

  @Override
  public void injectMembers(TagGameListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.tagGameListAdapter = tagGameListAdapterProvider.get();
  }

  public static void injectTagGameListAdapter(TagGameListActivity instance, Provider<TagGameListAdapter> tagGameListAdapterProvider) {
    instance.tagGameListAdapter = tagGameListAdapterProvider.get();
  }
}
