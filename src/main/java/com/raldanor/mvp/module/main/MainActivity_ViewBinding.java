/*
 * Binds MainActivity's views: after the base binding runs, the constructor finds the frame
 * container and the tab host in the source and stores them in the activity's fields, failing if
 * either is absent or of another type; unbind() clears both.
 */
package com.raldanor.mvp.module.main;

import android.widget.FrameLayout;

import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.raldanor.mvp.widget.FragmentTabHost;
import com.yx19196.yllive.R;

public class MainActivity_ViewBinding<T extends MainActivity> extends BaseActivity_ViewBinding<T> {
  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mFlContainer = finder.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    // The tab host is looked up by the platform id android.R.id.tabhost, not an app resource id.
    target.mTabHost = finder.findRequiredViewAsType(source, android.R.id.tabhost, "field 'mTabHost'", FragmentTabHost.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local before super.unbind(), so the fields can still be cleared
    // afterwards.
    T target = this.target;

    super.unbind();

    target.mFlContainer = null;
    target.mTabHost = null;
  }
}
