/*
 * Fills GuildRecommonViewHolder's view fields from a layout with a title and six game slots. Slots
 * one and two each bind eight views: icon, name, size, padding, type, tag image, brief and
 * download button. Slots three to six bind only icon, name and download button. unbind nulls all
 * 29 fields and detaches from the holder.
 */
package com.raldanor.mvp.module.home.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.mvp.widget.DownloadProgressButton;
import com.yx19196.yllive.R;

public class GuildRecommonViewHolder_ViewBinding<T extends GuildRecommonViewHolder> implements Unbinder {
  protected T target;

  public GuildRecommonViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout or the view has another type, and the
    // quoted field name appears in that error.
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Slot one binds its full set of eight views with the _1 ids.
    target.mImgIcon1 = finder.findRequiredViewAsType(source, R.id.img_game_image_guild_1, "field 'mImgIcon1'", SimpleDraweeView.class);
    target.mTvName1 = finder.findRequiredViewAsType(source, R.id.tv_game_name_guild_1, "field 'mTvName1'", TextView.class);
    target.mTvSize1 = finder.findRequiredViewAsType(source, R.id.tv_game_size_guild_1, "field 'mTvSize1'", TextView.class);
    target.mTvPadding1 = finder.findRequiredViewAsType(source, R.id.tv_game_padding_guild_1, "field 'mTvPadding1'", TextView.class);
    target.mTvType1 = finder.findRequiredViewAsType(source, R.id.tv_game_type_guild_1, "field 'mTvType1'", TextView.class);
    // The tag is bound as an ImageView even though its id begins with tv_, so the layout must use
    // an image view for that id.
    target.mImgH5Tag1 = finder.findRequiredViewAsType(source, R.id.tv_game_type_tag_guild_1, "field 'mImgH5Tag1'", ImageView.class);
    target.mTvBrief1 = finder.findRequiredViewAsType(source, R.id.tv_game_brief_guild_1, "field 'mTvBrief1'", TextView.class);
    target.mBtDownload1 = finder.findRequiredViewAsType(source, R.id.bt_download_guild_1, "field 'mBtDownload1'", DownloadProgressButton.class);
    // Slot two repeats slot one's eight views with the _2 ids.
    target.mImgIcon2 = finder.findRequiredViewAsType(source, R.id.img_game_image_guild_2, "field 'mImgIcon2'", SimpleDraweeView.class);
    target.mTvName2 = finder.findRequiredViewAsType(source, R.id.tv_game_name_guild_2, "field 'mTvName2'", TextView.class);
    target.mTvSize2 = finder.findRequiredViewAsType(source, R.id.tv_game_size_guild_2, "field 'mTvSize2'", TextView.class);
    target.mTvPadding2 = finder.findRequiredViewAsType(source, R.id.tv_game_padding_guild_2, "field 'mTvPadding2'", TextView.class);
    target.mTvType2 = finder.findRequiredViewAsType(source, R.id.tv_game_type_guild_2, "field 'mTvType2'", TextView.class);
    target.mImgH5Tag2 = finder.findRequiredViewAsType(source, R.id.tv_game_type_tag_guild_2, "field 'mImgH5Tag2'", ImageView.class);
    target.mTvBrief2 = finder.findRequiredViewAsType(source, R.id.tv_game_brief_guild_2, "field 'mTvBrief2'", TextView.class);
    target.mBtDownload2 = finder.findRequiredViewAsType(source, R.id.bt_download_guild_2, "field 'mBtDownload2'", DownloadProgressButton.class);
    // Slots three to six bind only icon, name and download button, so their part of the layout
    // needs no size, type or brief views.
    target.mImgIcon3 = finder.findRequiredViewAsType(source, R.id.img_game_image_guild_3, "field 'mImgIcon3'", SimpleDraweeView.class);
    target.mTvName3 = finder.findRequiredViewAsType(source, R.id.tv_game_name_guild_3, "field 'mTvName3'", TextView.class);
    target.mBtDownload3 = finder.findRequiredViewAsType(source, R.id.bt_download_guild_3, "field 'mBtDownload3'", DownloadProgressButton.class);
    target.mImgIcon4 = finder.findRequiredViewAsType(source, R.id.img_game_image_guild_4, "field 'mImgIcon4'", SimpleDraweeView.class);
    target.mTvName4 = finder.findRequiredViewAsType(source, R.id.tv_game_name_guild_4, "field 'mTvName4'", TextView.class);
    target.mBtDownload4 = finder.findRequiredViewAsType(source, R.id.bt_download_guild_4, "field 'mBtDownload4'", DownloadProgressButton.class);
    target.mImgIcon5 = finder.findRequiredViewAsType(source, R.id.img_game_image_guild_5, "field 'mImgIcon5'", SimpleDraweeView.class);
    target.mTvName5 = finder.findRequiredViewAsType(source, R.id.tv_game_name_guild_5, "field 'mTvName5'", TextView.class);
    target.mBtDownload5 = finder.findRequiredViewAsType(source, R.id.bt_download_guild_5, "field 'mBtDownload5'", DownloadProgressButton.class);
    target.mImgIcon6 = finder.findRequiredViewAsType(source, R.id.img_game_image_guild_6, "field 'mImgIcon6'", SimpleDraweeView.class);
    target.mTvName6 = finder.findRequiredViewAsType(source, R.id.tv_game_name_guild_6, "field 'mTvName6'", TextView.class);
    target.mBtDownload6 = finder.findRequiredViewAsType(source, R.id.bt_download_guild_6, "field 'mBtDownload6'", DownloadProgressButton.class);
  }

  /**
   * Clears every field the constructor set, in the same order, then drops the holder reference.
   */
  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mImgIcon1 = null;
    target.mTvName1 = null;
    target.mTvSize1 = null;
    target.mTvPadding1 = null;
    target.mTvType1 = null;
    target.mImgH5Tag1 = null;
    target.mTvBrief1 = null;
    target.mBtDownload1 = null;
    target.mImgIcon2 = null;
    target.mTvName2 = null;
    target.mTvSize2 = null;
    target.mTvPadding2 = null;
    target.mTvType2 = null;
    target.mImgH5Tag2 = null;
    target.mTvBrief2 = null;
    target.mBtDownload2 = null;
    target.mImgIcon3 = null;
    target.mTvName3 = null;
    target.mBtDownload3 = null;
    target.mImgIcon4 = null;
    target.mTvName4 = null;
    target.mBtDownload4 = null;
    target.mImgIcon5 = null;
    target.mTvName5 = null;
    target.mBtDownload5 = null;
    target.mImgIcon6 = null;
    target.mTvName6 = null;
    target.mBtDownload6 = null;

    // target is nulled last, so the null check above can catch a repeated unbind.
    this.target = null;
  }
}
