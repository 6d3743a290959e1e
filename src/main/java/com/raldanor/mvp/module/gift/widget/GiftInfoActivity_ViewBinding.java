/*
 * Finds GiftInfoActivity's gift list, my-gift text, title text and title background views in the
 * given source and stores them in the activity's fields. The base binding binds its own views
 * first. Each lookup is required, so a missing id or a view of the wrong type makes binding fail.
 * unbind reverses the work: the base views are released first, then these four fields are cleared.
 */
package com.raldanor.mvp.module.gift.widget;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.yx19196.yllive.R;

public class GiftInfoActivity_ViewBinding<T extends GiftInfoActivity> extends BaseActivity_ViewBinding<T> {
  public GiftInfoActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mRvList = finder.findRequiredViewAsType(source, R.id.gift_recylerview, "field 'mRvList'", RecyclerView.class);
    target.mTvMyGift = finder.findRequiredViewAsType(source, R.id.my_gift, "field 'mTvMyGift'", TextView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.gift_info_tv, "field 'mTvTitle'", TextView.class);
    target.mRlayTitleBg = finder.findRequiredViewAsType(source, R.id.gift_info_title_bg, "field 'mRlayTitleBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Keeps a typed reference to the target so that its subclass fields can still be cleared after
    // the base views are released.
    T target = (T) this.target;

    super.unbind();

    // Clearing the fields drops the activity's hold on these views once they are unbound.
    target.mRvList = null;
    target.mTvMyGift = null;
    target.mTvTitle = null;
    target.mRlayTitleBg = null;
  }
}
