/*
 * Ties a GiftListOfGameActivity's view fields to views in its layout and clears them again. The
 * constructor first lets the base binding attach its own views. It then looks up the list, game
 * icon, name, size, time, header layout, gift tag and download button by resource id and stores
 * them on the activity. unbind releases the base bindings before nulling these fields.
 */
package com.raldanor.mvp.module.gift.widget;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.raldanor.mvp.widget.DownloadProgressButton;
import com.yx19196.yllive.R;

public class GiftListOfGameActivity_ViewBinding<T extends GiftListOfGameActivity> extends BaseActivity_ViewBinding<T> {
  public GiftListOfGameActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each required lookup throws, naming the field, if the id is missing from source or the view
    // is not of the requested class.
    target.mRvList = finder.findRequiredViewAsType(source, R.id.gift_recylerview, "field 'mRvList'", RecyclerView.class);
    target.mIvGameIcon = finder.findRequiredViewAsType(source, R.id.img_game_image, "field 'mIvGameIcon'", ImageView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvName'", TextView.class);
    target.mTvSize = finder.findRequiredViewAsType(source, R.id.tv_game_size, "field 'mTvSize'", TextView.class);
    target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_game_time, "field 'mTvTime'", TextView.class);
    target.mRlayGameBasic = finder.findRequiredViewAsType(source, R.id.gift_list_body, "field 'mRlayGameBasic'", RelativeLayout.class);
    target.mTvGiftTag = finder.findRequiredViewAsType(source, R.id.tv_tag_gift, "field 'mTvGiftTag'", TextView.class);
    target.mBtDownload = finder.findRequiredViewAsType(source, R.id.bt_download, "field 'mBtDownload'", DownloadProgressButton.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the fields below can still be cleared even if super.unbind() resets the
    // inherited target reference.
    T target = this.target;

    super.unbind();

    // Nulling the fields drops the activity's references to its views once it is unbound.
    target.mRvList = null;
    target.mIvGameIcon = null;
    target.mTvName = null;
    target.mTvSize = null;
    target.mTvTime = null;
    target.mRlayGameBasic = null;
    target.mTvGiftTag = null;
    target.mBtDownload = null;
  }
}
