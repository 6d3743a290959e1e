/*
 * Binds a HotGameViewHolder's recyclerView and mImgJump fields to views looked up by id in the
 * source, and clears both fields on unbind.
 */
package com.raldanor.mvp.module.home.holder;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yx19196.yllive.R;

public class HotGameViewHolder_ViewBinding<T extends HotGameViewHolder> implements Unbinder {
  protected T target;

  public HotGameViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // that lacks either view fails at bind time.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview_game, "field 'recyclerView'", RecyclerView.class);
    target.mImgJump = finder.findRequiredViewAsType(source, R.id.img_jump, "field 'mImgJump'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.mImgJump = null;

    this.target = null;
  }
}
