/*
 * Copies view references from a gift detail header layout into the fields of a GiftInfoTopHolder,
 * and later clears them. The constructor looks up each view by resource id in source and assigns
 * it to the target. unbind nulls the same ten fields and drops the target, so it must follow
 * construction and may run only once.
 */
package com.raldanor.mvp.module.gift.holder;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.mvp.widget.GiftGetTextView;
import com.yx19196.yllive.R;

public class GiftInfoTopHolder_ViewBinding<T extends GiftInfoTopHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: with Butter Knife, a missing id or a view of another class throws
   * IllegalStateException, and the quoted field text goes into that message.
   */
  public GiftInfoTopHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mIvGameIcon = finder.findRequiredViewAsType(source, R.id.iv_gift_info_logo, "field 'mIvGameIcon'", SimpleDraweeView.class);
    target.mTvGameName = finder.findRequiredViewAsType(source, R.id.tv_gift_info_game_name, "field 'mTvGameName'", TextView.class);
    target.mTvGiftListTitle = finder.findRequiredViewAsType(source, R.id.same_gift_list_title, "field 'mTvGiftListTitle'", TextView.class);
    target.mTvGameLeft = finder.findRequiredViewAsType(source, R.id.tv_gift_info_left, "field 'mTvGameLeft'", TextView.class);
    target.mTvGameAll = finder.findRequiredViewAsType(source, R.id.tv_gift_info_all, "field 'mTvGameAll'", TextView.class);
    target.mTvGameContent = finder.findRequiredViewAsType(source, R.id.tv_gift_info_content, "field 'mTvGameContent'", TextView.class);
    target.mTvGameTime = finder.findRequiredViewAsType(source, R.id.tv_gift_info_endtime, "field 'mTvGameTime'", TextView.class);
    target.mTvGameUse = finder.findRequiredViewAsType(source, R.id.tv_gift_info_use, "field 'mTvGameUse'", TextView.class);
    target.mTvGet = finder.findRequiredViewAsType(source, R.id.tv_gift_info_get, "field 'mTvGet'", GiftGetTextView.class);
    target.mNoListBody = finder.findRequiredViewAsType(source, R.id.rl_empty_container, "field 'mNoListBody'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvGameIcon = null;
    target.mTvGameName = null;
    target.mTvGiftListTitle = null;
    target.mTvGameLeft = null;
    target.mTvGameAll = null;
    target.mTvGameContent = null;
    target.mTvGameTime = null;
    target.mTvGameUse = null;
    target.mTvGet = null;
    target.mNoListBody = null;

    // Clearing target last is what makes the guard above fire on a repeated call.
    this.target = null;
  }
}
