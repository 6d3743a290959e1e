/*
 * Finds the back image in the activity's view and routes its clicks to MyGameActivity.onClick
 * through a debouncing listener. unbind() removes the listener and drops the reference.
 */
package com.raldanor.mvp.module.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.yx19196.yllive.R;

public class MyGameActivity_ViewBinding<T extends MyGameActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so that unbind can clear the listener on the same view it was set on.
   */
  private View imgBackView;

  public MyGameActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before it re-enables, so
    // a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
