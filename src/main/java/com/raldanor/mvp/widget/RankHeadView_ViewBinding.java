/*
 * Assigns each bound field of a RankHeadView by looking up its id in the source view and checking
 * the view's type. unbind later nulls those fields again. The constructor needs the layout to be
 * inflated already, because every lookup is required and fails if its view is missing. unbind
 * works once per binding: it clears the stored target, so a second call throws.
 */
package com.raldanor.mvp.widget;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yx19196.yllive.R;

public class RankHeadView_ViewBinding<T extends RankHeadView> implements Unbinder {
  /**
   * Non-null while the fields are bound; unbind sets it to null to mark the binding as cleared.
   */
  protected T target;

  /**
   * finder decides how views are located in source, which here is the inflated view tree of the
   * target.
   */
  public RankHeadView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted text names the field in that error.
    target.mLayout1 = finder.findRequiredViewAsType(source, R.id.layout_index_1, "field 'mLayout1'", LinearLayout.class);
    target.mTvGameName1 = finder.findRequiredViewAsType(source, R.id.tv_game_name_1, "field 'mTvGameName1'", TextView.class);
    target.mBtDownload1 = finder.findRequiredViewAsType(source, R.id.bt_download_1, "field 'mBtDownload1'", DownloadProgressButton.class);
    target.mImg1 = finder.findRequiredViewAsType(source, R.id.img_game_image_1, "field 'mImg1'", SimpleDraweeView.class);
    target.mImgIndex1 = finder.findRequiredViewAsType(source, R.id.img_game_index_1, "field 'mImgIndex1'", ImageView.class);

    target.mLayout2 = finder.findRequiredViewAsType(source, R.id.layout_index_2, "field 'mLayout2'", LinearLayout.class);
    target.mTvGameName2 = finder.findRequiredViewAsType(source, R.id.tv_game_name_2, "field 'mTvGameName2'", TextView.class);
    target.mBtDownload2 = finder.findRequiredViewAsType(source, R.id.bt_download_2, "field 'mBtDownload2'", DownloadProgressButton.class);
    target.mImg2 = finder.findRequiredViewAsType(source, R.id.img_game_image_2, "field 'mImg2'", SimpleDraweeView.class);
    target.mImgIndex2 = finder.findRequiredViewAsType(source, R.id.img_game_index_2, "field 'mImgIndex2'", ImageView.class);

    target.mLayout3 = finder.findRequiredViewAsType(source, R.id.layout_index_3, "field 'mLayout3'", LinearLayout.class);
    target.mTvGameName3 = finder.findRequiredViewAsType(source, R.id.tv_game_name_3, "field 'mTvGameName3'", TextView.class);
    target.mBtDownload3 = finder.findRequiredViewAsType(source, R.id.bt_download_3, "field 'mBtDownload3'", DownloadProgressButton.class);
    target.mImg3 = finder.findRequiredViewAsType(source, R.id.img_game_image_3, "field 'mImg3'", SimpleDraweeView.class);
    target.mImgIndex3 = finder.findRequiredViewAsType(source, R.id.img_game_index_3, "field 'mImgIndex3'", ImageView.class);

    // The background container is bound last, so it is still null if any of the fifteen slot
    // lookups above throws.
    target.mLayoutBg = finder.findRequiredViewAsType(source, R.id.layout_all_bg, "field 'mLayoutBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the null check and every assignment below use the same reference.
    T target = this.target;
    // Guards against a second unbind, which would otherwise silently null fields that may have
    // been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references lets the views be garbage collected once the host no longer holds
    // them.
    target.mLayout1 = null;
    target.mTvGameName1 = null;
    target.mBtDownload1 = null;
    target.mImg1 = null;
    target.mImgIndex1 = null;

    target.mLayout2 = null;
    target.mTvGameName2 = null;
    target.mBtDownload2 = null;
    target.mImg2 = null;
    target.mImgIndex2 = null;

    target.mLayout3 = null;
    target.mTvGameName3 = null;
    target.mBtDownload3 = null;
    target.mImg3 = null;
    target.mImgIndex3 = null;

    target.mLayoutBg = null;

    // Cleared last so that the check at the top of unbind rejects any later call.
    this.target = null;
  }
}
