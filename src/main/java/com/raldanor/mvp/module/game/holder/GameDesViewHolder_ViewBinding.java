/*
 * Connects the views of a GameDesViewHolder to its fields through Butter Knife and disconnects
 * them again. The constructor looks up twelve views in source by resource id and stores each one
 * straight into a holder field. unbind sets the same twelve fields to null, so the two lists must
 * change together.
 */
package com.raldanor.mvp.module.game.holder;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.mvp.widget.ExpandableTextView;
import com.yx19196.yllive.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GameDesViewHolder_ViewBinding<T extends GameDesViewHolder> implements Unbinder {
  /**
   * Holds the holder from construction until unbind; a null value means the bindings were already
   * released.
   */
  protected T target;

  public GameDesViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, when the id is absent from source or
    // the view is not of the given class, so a layout lacking any of these ids cannot be bound.
    target.mImgIcon = finder.findRequiredViewAsType(source, R.id.img_game_image, "field 'mImgIcon'", SimpleDraweeView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvName'", TextView.class);
    target.mTvSize = finder.findRequiredViewAsType(source, R.id.tv_game_size, "field 'mTvSize'", TextView.class);
    target.mTvPadding = finder.findRequiredViewAsType(source, R.id.tv_game_padding, "field 'mTvPadding'", TextView.class);
    target.mTvType = finder.findRequiredViewAsType(source, R.id.tv_game_type, "field 'mTvType'", TextView.class);
    target.mTvSttention = finder.findRequiredViewAsType(source, R.id.tv_attention, "field 'mTvSttention'", TextView.class);
    target.mImgH5Tag = finder.findRequiredViewAsType(source, R.id.tv_game_type_tag, "field 'mImgH5Tag'", ImageView.class);
    target.tagFlowLayout = finder.findRequiredViewAsType(source, R.id.taglayout_tag, "field 'tagFlowLayout'", TagFlowLayout.class);
    // mViewBg and viewPadding use findRequiredView, which checks only that the view is present and
    // leaves it as a plain View.
    target.mViewBg = finder.findRequiredView(source, R.id.view_bg_descontent, "field 'mViewBg'");
    target.mTvDes = finder.findRequiredViewAsType(source, R.id.expandable_text, "field 'mTvDes'", ExpandableTextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.listview_image, "field 'recyclerView'", RecyclerView.class);
    target.viewPadding = finder.findRequiredView(source, R.id.view_padding_title, "field 'viewPadding'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIcon = null;
    target.mTvName = null;
    target.mTvSize = null;
    target.mTvPadding = null;
    target.mTvType = null;
    target.mTvSttention = null;
    target.mImgH5Tag = null;
    target.tagFlowLayout = null;
    target.mViewBg = null;
    target.mTvDes = null;
    target.recyclerView = null;
    target.viewPadding = null;

    this.target = null;
  }
}
