/*
 * Assigns the version TextView from the layout after the base binding runs, and nulls it again on
 * unbind.
 */
package com.raldanor.mvp.module.mine.widget;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.yx19196.yllive.R;

public class AboutAppActivity_ViewBinding<T extends AboutAppActivity> extends BaseActivity_ViewBinding<T> {
  public AboutAppActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails at bind time if the id is missing or is not a TextView, so the
    // layout must provide it.
    target.mTvVersion = finder.findRequiredViewAsType(source, R.id.tv_about_app_version, "field 'mTvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mTvVersion = null;
  }
}
