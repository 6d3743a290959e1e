/*
 * Looks up the web view and the content layout in the given source and assigns them to the
 * activity's fields after the base binding has run; unbind() nulls them again.
 */
package com.raldanor.mvp.module.game;

import android.widget.LinearLayout;

import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.raldanor.mvp.widget.widget.web.ProgressWebView;
import com.yx19196.yllive.R;

public class H5PlayActivity_ViewBinding<T extends H5PlayActivity> extends BaseActivity_ViewBinding<T> {

  public H5PlayActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType throws if an id is absent or the view has the wrong type, so the
    // layout must have both ids; R.id.swipe has to be a LinearLayout.
    target.mWebView = finder.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", ProgressWebView.class);
    target.layoutContent = finder.findRequiredViewAsType(source, R.id.swipe, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Held in a local before super.unbind() runs, so the nulling below does not read this.target
    // after the base binding has unbound.
    T target = this.target;

    super.unbind();
    target.mWebView = null;
    target.layoutContent = null;
  }
}
