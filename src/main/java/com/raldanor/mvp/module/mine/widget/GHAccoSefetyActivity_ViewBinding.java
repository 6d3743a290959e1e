/*
 * Binds the account-safety activity's password entry after the base activity binding has run, and
 * clears it again on unbind.
 */
package com.raldanor.mvp.module.mine.widget;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.yx19196.yllive.R;

public class GHAccoSefetyActivity_ViewBinding<T extends GHAccoSefetyActivity>
    extends BaseActivity_ViewBinding<T> {
  public GHAccoSefetyActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mTvPassword = finder.findRequiredViewAsType(source, R.id.tv_upload_password, "field 'mTvPassword'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read before the base unbind runs, so the field below is cleared on the same
    // object the binding was made for.
    T target = this.target;
    super.unbind();

    target.mTvPassword = null;
  }
}
