/*
 * Binds a LikeViewHolder's layoutJump and recyclerView fields to views looked up by id in the
 * source, and clears both fields on unbind.
 */
package com.raldanor.mvp.module.home.holder;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yx19196.yllive.R;

public class LikeViewHolder_ViewBinding<T extends LikeViewHolder> implements Unbinder {
  protected T target;

  public LikeViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A view that is missing or of the wrong type makes binding throw, and the message string
    // names the field it was meant for.
    target.layoutJump = finder.findRequiredViewAsType(source, R.id.layout_jump, "field 'layoutJump'", LinearLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.listview_game, "field 'recyclerView'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutJump = null;
    target.recyclerView = null;

    this.target = null;
  }
}
