/*
 * Finds the list view by id when binding, failing if the view is absent or not a RecyclerView. On
 * unbind it clears that field after the base binding has done its own unbinding.
 */
package com.raldanor.mvp.module.mine.widget;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.yx19196.yllive.R;

public class GuanzhuActivity_ViewBinding<T extends GuanzhuActivity> extends BaseActivity_ViewBinding<T> {
  public GuanzhuActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.gift_recylerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mRecyclerView = null;
  }
}
