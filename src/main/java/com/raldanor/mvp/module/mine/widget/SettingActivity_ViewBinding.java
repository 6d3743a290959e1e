/*
 * Binds SettingActivity's logout entry, border view and password entry by id after the base
 * binding runs, failing if any is absent from the layout; unbind releases them.
 */
package com.raldanor.mvp.module.mine.widget;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.yx19196.yllive.R;

public class SettingActivity_ViewBinding<T extends SettingActivity>
    extends BaseActivity_ViewBinding<T> {
  public SettingActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mTvLogout = finder.findRequiredViewAsType(source, R.id.tv_logout, "field 'mTvLogout'", TextView.class);
    target.viewBorder = finder.findRequiredView(source, R.id.check_up_password, "field 'viewBorder'");
    target.mTvChangePasd = finder.findRequiredViewAsType(source, R.id.tv_upload_password, "field 'mTvChangePasd'", TextView.class);
  }

  @Override
  public void unbind() {
    // Target is held locally so its fields can be cleared after the base class finishes its own
    // unbinding.
    T target = this.target;

    super.unbind();

    target.mTvLogout = null;
    target.viewBorder = null;
    target.mTvChangePasd = null;
  }
}
