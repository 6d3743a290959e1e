/*
 * Binds the four views a GameRecommonedViewHolder needs for Butter Knife and releases them in
 * unbind, which nulls the same four fields and then drops the target.
 */
package com.raldanor.mvp.module.game.holder;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yx19196.yllive.R;

public class GameRecommonedViewHolder_ViewBinding<T extends GameRecommonedViewHolder> implements Unbinder {
  protected T target;

  public GameRecommonedViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id, or a view of the wrong class in the three typed lookups, throws with the
    // quoted field name.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.gridview_game, "field 'recyclerView'", RecyclerView.class);
    target.layoutJump = finder.findRequiredViewAsType(source, R.id.layout_jump, "field 'layoutJump'", LinearLayout.class);
    target.mImgMore = finder.findRequiredViewAsType(source, R.id.img_more, "field 'mImgMore'", ImageView.class);
    // viewPadding stays a plain View and is checked only for presence.
    target.viewPadding = finder.findRequiredView(source, R.id.view_padding_title, "field 'viewPadding'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.layoutJump = null;
    target.mImgMore = null;
    target.viewPadding = null;

    this.target = null;
  }
}
