/*
 * Binds the seven views of GhMainGiftH5Fragment by id from the source, after the base binding has
 * run, and clears them in unbind. ButterKnife's findRequiredViewAsType fails when an id is absent
 * or of another type, and its message names the field.
 */
package com.raldanor.mvp.module.gift.widget.gh;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseFragment_ViewBinding;
import com.yx19196.yllive.R;

public class GhMainGiftH5Fragment_ViewBinding<T extends GhMainGiftH5Fragment> extends BaseFragment_ViewBinding<T> {
  public GhMainGiftH5Fragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mRvPTlist = finder.findRequiredViewAsType(source, R.id.gift_recylerview_pt, "field 'mRvPTlist'", RecyclerView.class);
    target.mBtnPTmore = finder.findRequiredViewAsType(source, R.id.gift_more_btn_pt, "field 'mBtnPTmore'", TextView.class);
    target.mRvGHlist = finder.findRequiredViewAsType(source, R.id.gift_recylerview_gh, "field 'mRvGHlist'", RecyclerView.class);
    target.mBtnGHmore = finder.findRequiredViewAsType(source, R.id.gift_more_btn_gh, "field 'mBtnGHmore'", TextView.class);
    target.mRlayPTlist = finder.findRequiredViewAsType(source, R.id.rlay_pt_giftlist_body, "field 'mRlayPTlist'", RelativeLayout.class);
    target.mRlayQDlist = finder.findRequiredViewAsType(source, R.id.rlay_qd_giftlist_body, "field 'mRlayQDlist'", RelativeLayout.class);
    target.mNscvBody = finder.findRequiredViewAsType(source, R.id.gift_info_body, "field 'mNscvBody'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local before super.unbind, so the fields below are cleared on the
    // same fragment.
    T target = this.target;

    super.unbind();

    // After unbind these fields are null, so the fragment must not touch its views past that
    // point.
    target.mRvPTlist = null;
    target.mBtnPTmore = null;
    target.mRvGHlist = null;
    target.mBtnGHmore = null;
    target.mRlayPTlist = null;
    target.mRlayQDlist = null;
    target.mNscvBody = null;
  }
}
