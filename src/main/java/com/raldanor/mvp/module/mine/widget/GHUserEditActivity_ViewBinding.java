/*
 * Connects the user-edit screen's views to the activity's fields and clears them again. The
 * constructor runs the base binding first, then looks up each view by id in the source. unbind
 * later sets the same fields back to null.
 */
package com.raldanor.mvp.module.mine.widget;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.yx19196.yllive.R;

public class GHUserEditActivity_ViewBinding<T extends GHUserEditActivity> extends BaseActivity_ViewBinding<T> {
  public GHUserEditActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails if the id is missing or the view has another class, and names
    // the quoted field in the error. A layout change must keep each id and type listed here.
    target.mIvHead = finder.findRequiredViewAsType(source, R.id.iv_useredit_head, "field 'mIvHead'", ImageView.class);
    target.mTvNick = finder.findRequiredViewAsType(source, R.id.tv_useredit_nick, "field 'mTvNick'", TextView.class);
    target.mTvUserName = finder.findRequiredViewAsType(source, R.id.tv_useredit_username, "field 'mTvUserName'", TextView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_useredit_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = finder.findRequiredViewAsType(source, R.id.tv_useredit_phone, "field 'mTvPhone'", TextView.class);
    target.mTvBirthday = finder.findRequiredViewAsType(source, R.id.tv_useredit_birthday, "field 'mTvBirthday'", TextView.class);
    target.mTvbirthplace = finder.findRequiredViewAsType(source, R.id.tv_useredit_birthplace, "field 'mTvbirthplace'", TextView.class);
    target.mTvLogout = finder.findRequiredViewAsType(source, R.id.tv_logout, "field 'mTvLogout'", TextView.class);
    target.mRlayAccoSafe = finder.findRequiredViewAsType(source, R.id.rlay_edit_accosafe, "field 'mRlayAccoSafe'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the base unbind runs, so the fields below are cleared
    // on that same activity.
    T target = this.target;

    super.unbind();

    target.mIvHead = null;
    target.mTvNick = null;
    target.mTvUserName = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvBirthday = null;
    target.mTvbirthplace = null;
    target.mTvLogout = null;
    target.mRlayAccoSafe = null;
  }
}
