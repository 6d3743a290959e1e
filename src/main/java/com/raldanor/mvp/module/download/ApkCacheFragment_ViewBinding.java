/*
 * Extends the download-fragment base binding with one required TextView, mDefaultBg; binding fails
 * if the layout lacks that id.
 */
package com.raldanor.mvp.module.download;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseApkDownLoadFragment_ViewBinding;
import com.yx19196.yllive.R;

public class ApkCacheFragment_ViewBinding<T extends ApkCacheFragment> extends BaseApkDownLoadFragment_ViewBinding<T> {
  public ApkCacheFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mDefaultBg = finder.findRequiredViewAsType(source, R.id.default_bg, "field 'mDefaultBg'", TextView.class);
  }

  @Override
  public void unbind() {
    // Taken before super.unbind sets this.target to null, so the extra field can still be cleared
    // afterwards.
    T target = this.target;

    super.unbind();

    target.mDefaultBg = null;
  }
}
