/*
 * Binds the fragment's RecyclerView after the base fragment's views are bound, and nulls it on
 * unbind. The lookup fails if the id is missing or is not a RecyclerView.
 */
package com.raldanor.mvp.module.mine.widget;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseFragment_ViewBinding;
import com.yx19196.yllive.R;

public class MyMessageGameFragment_ViewBinding<T extends MyMessageGameFragment> extends BaseFragment_ViewBinding<T> {
  public MyMessageGameFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_game_message_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local first, so it is still available after super.unbind() has run.
    T target = this.target;
    super.unbind();

    target.mRecyclerView = null;
  }
}
