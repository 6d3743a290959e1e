/*
 * Fills MySyFragment's list and placeholder text fields from the given source view after the base
 * fragment binding has run; unbind() nulls both fields.
 */
package com.raldanor.mvp.module.game;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseFragment_ViewBinding;
import com.yx19196.yllive.R;

public class MySyFragment_ViewBinding<T extends MySyFragment> extends BaseFragment_ViewBinding<T> {
  public MySyFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Throws if rv_download_list or default_bg is absent or of another type, so the fragment's
    // layout must contain both.
    target.mRvApkList = finder.findRequiredViewAsType(source, R.id.rv_download_list, "field 'mRvApkList'", RecyclerView.class);
    target.mDefaultBg = finder.findRequiredViewAsType(source, R.id.default_bg, "field 'mDefaultBg'", TextView.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so that both fields can still be cleared on the same target.
    T target = this.target;

    super.unbind();

    target.mRvApkList = null;
    target.mDefaultBg = null;
  }
}
