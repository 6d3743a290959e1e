/*
 * Connects SysWebviewActivity's WebView and LinearLayout fields to views found by id in the
 * source, after the base binding has done its own work, and sets both fields back to null on
 * unbind.
 */
package com.raldanor.mvp.module.mine.widget;

import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.yx19196.yllive.R;

public class SysWebviewActivity_ViewBinding<T extends SysWebviewActivity> extends BaseActivity_ViewBinding<T> {
  public SysWebviewActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // The quoted field name goes into the error that findRequiredViewAsType reports when the id is
    // missing or the view has another class.
    target.mWebView = finder.findRequiredViewAsType(source, R.id.wb_syswebview, "field 'mWebView'", WebView.class);
    target.mLlayBody = finder.findRequiredViewAsType(source, R.id.llay_webview_body, "field 'mLlayBody'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind() so that the fields can still be cleared through
    // this local reference after the base unbinding has run.
    T target = this.target;

    super.unbind();
    target.mWebView = null;
    target.mLlayBody = null;
  }
}
