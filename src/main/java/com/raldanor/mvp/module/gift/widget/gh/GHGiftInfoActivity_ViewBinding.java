/*
 * Binds the gift detail screen's views onto the activity's fields when constructed, and clears
 * those fields again in unbind(), on top of the base activity binding that handles the shared
 * views. The constructor must run before unbind() is useful. unbind() nulls the same fifteen
 * fields the constructor set, so the activity stops holding view references after unbinding.
 */
package com.raldanor.mvp.module.gift.widget.gh;

import android.support.v4.widget.NestedScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.raldanor.mvp.widget.GiftGetTextView;
import com.yx19196.yllive.R;

public class GHGiftInfoActivity_ViewBinding<T extends GHGiftInfoActivity> extends BaseActivity_ViewBinding<T> {
  public GHGiftInfoActivity_ViewBinding(T target, Finder finder, Object source) {
    // The base binding runs first, so the inherited views are bound before this screen's own
    // fields.
    super(target, finder, source);

    // Each lookup requires a view with the given id and type in source. The quoted field name only
    // appears in the failure message, so a missing or mismatched view fails here rather than later
    // as a null field.
    target.mTvMyGift = finder.findRequiredViewAsType(source, R.id.my_gift, "field 'mTvMyGift'", TextView.class);
    target.mIvGameIcon = finder.findRequiredViewAsType(source, R.id.iv_gift_info_logo, "field 'mIvGameIcon'", SimpleDraweeView.class);
    target.mTvGameName = finder.findRequiredViewAsType(source, R.id.tv_gift_info_game_name, "field 'mTvGameName'", TextView.class);
    target.mTvGameLeft = finder.findRequiredViewAsType(source, R.id.tv_gift_info_left, "field 'mTvGameLeft'", TextView.class);
    target.mTvGameAll = finder.findRequiredViewAsType(source, R.id.tv_gift_info_all, "field 'mTvGameAll'", TextView.class);
    target.mTvGameContent = finder.findRequiredViewAsType(source, R.id.tv_gift_info_content, "field 'mTvGameContent'", TextView.class);
    target.mTvGameTime = finder.findRequiredViewAsType(source, R.id.tv_gift_info_endtime, "field 'mTvGameTime'", TextView.class);
    target.mTvGameUse = finder.findRequiredViewAsType(source, R.id.tv_gift_info_use, "field 'mTvGameUse'", TextView.class);
    target.mTvGet = finder.findRequiredViewAsType(source, R.id.tv_gift_info_get, "field 'mTvGet'", GiftGetTextView.class);
    target.mLlayGHsomething = finder.findRequiredViewAsType(source, R.id.llay_gift_something, "field 'mLlayGHsomething'", LinearLayout.class);
    target.mTvGHsomething = finder.findRequiredViewAsType(source, R.id.tv_gift_info_something, "field 'mTvGHsomething'", TextView.class);
    target.mIvGHhint = finder.findRequiredViewAsType(source, R.id.iv_gh_giftinfo_hint, "field 'mIvGHhint'", ImageView.class);
    target.mNestedScrollView = finder.findRequiredViewAsType(source, R.id.gift_info_body, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mRlayTitleBg = finder.findRequiredViewAsType(source, R.id.gift_info_title_bg, "field 'mRlayTitleBg'", RelativeLayout.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.gift_info_tv, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local first, so the clearing below does not depend on this.target after
    // super.unbind() has run.
    T target = this.target;
    super.unbind();

    // Clears exactly the fields set in the constructor, so a field added there needs a matching
    // line here.
    target.mTvMyGift = null;
    target.mIvGameIcon = null;
    target.mTvGameName = null;
    target.mTvGameLeft = null;
    target.mTvGameAll = null;
    target.mTvGameContent = null;
    target.mTvGameTime = null;
    target.mTvGameUse = null;
    target.mTvGet = null;
    target.mLlayGHsomething = null;
    target.mTvGHsomething = null;
    target.mIvGHhint = null;
    target.mNestedScrollView = null;
    target.mRlayTitleBg = null;
    target.mTvTitle = null;
  }
}
