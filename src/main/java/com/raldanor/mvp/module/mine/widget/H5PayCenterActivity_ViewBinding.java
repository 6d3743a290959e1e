/*
 * Finds the WebView by id when binding, failing if it is missing or of another type. On unbind it
 * nulls that field after the base binding has done its own unbinding.
 */
package com.raldanor.mvp.module.mine.widget;

import android.webkit.WebView;

import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.yx19196.yllive.R;

public class H5PayCenterActivity_ViewBinding<T extends H5PayCenterActivity> extends BaseActivity_ViewBinding<T> {
  public H5PayCenterActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mWebView = finder.findRequiredViewAsType(source, R.id.win_bbs_web, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mWebView = null;
  }
}
