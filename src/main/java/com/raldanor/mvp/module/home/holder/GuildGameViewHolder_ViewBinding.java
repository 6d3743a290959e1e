/*
 * Looks up the ten views of the game card (images, name, the three action buttons, content layout,
 * spacer and title row) and stores them in the holder's fields. unbind later nulls each one and
 * detaches from the holder.
 */
package com.raldanor.mvp.module.home.holder;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.mvp.widget.DownloadProgressButton;
import com.yx19196.yllive.R;

public class GuildGameViewHolder_ViewBinding<T extends GuildGameViewHolder> implements Unbinder {
  protected T target;

  public GuildGameViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails if the id is missing from the layout or the view has another
    // type, and it names the quoted field in the error.
    target.mImgPic = finder.findRequiredViewAsType(source, R.id.img_new_photo_guild, "field 'mImgPic'", SimpleDraweeView.class);
    target.mImgIcon = finder.findRequiredViewAsType(source, R.id.img_game_image_gulid, "field 'mImgIcon'", SimpleDraweeView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_game_name_gulid, "field 'mTvName'", TextView.class);
    target.mBtDownload = finder.findRequiredViewAsType(source, R.id.bt_download, "field 'mBtDownload'", DownloadProgressButton.class);
    target.mTvNomal = finder.findRequiredViewAsType(source, R.id.bt_nomal, "field 'mTvNomal'", TextView.class);
    target.mTvStar = finder.findRequiredViewAsType(source, R.id.bt_star, "field 'mTvStar'", TextView.class);
    target.mLayouContent = finder.findRequiredViewAsType(source, R.id.layout_content_guild, "field 'mLayouContent'", LinearLayout.class);
    // mViewPadding is declared as a plain View, so it is found without a type check or cast.
    target.mViewPadding = finder.findRequiredView(source, R.id.view_padding, "field 'mViewPadding'");
    target.mLayoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgPic = null;
    target.mImgIcon = null;
    target.mTvName = null;
    target.mBtDownload = null;
    target.mTvNomal = null;
    target.mTvStar = null;
    target.mLayouContent = null;
    target.mViewPadding = null;
    target.mLayoutTitle = null;
    target.mTvTitle = null;

    this.target = null;
  }
}
