/*
 * Binds ShareBottomDialog's five text views and routes their clicks to its onClick, in the
 * ButterKnife binding style. The constructor looks up each view through the Finder, stores it in
 * the dialog's field and sets a debouncing click listener. unbind later clears those fields and
 * listeners, and it can run only once.
 */
package com.raldanor.mvp.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yx19196.yllive.R;

public class ShareBottomDialog_ViewBinding<T extends ShareBottomDialog> implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept apart from the dialog's fields so unbind can still remove the listeners after those
   * fields are set to null.
   */
  private View viewWeixin;
  private View viewWeixinCircle;
  private View viewQQ;
  private View viewQzone;
  private View viewCancel;

  public ShareBottomDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description, naming the field and method, when the id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_share_weixin, "field 'mTvWeixin' and method 'onClick'");
    target.mTvWeixin = finder.castView(view, R.id.tv_share_weixin, "field 'mTvWeixin'", TextView.class);
    viewWeixin = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share_weixin_circle, "field 'mTvWeixinCircle' and method 'onClick'");
    target.mTvWeixinCircle = finder.castView(view, R.id.tv_share_weixin_circle, "field 'mTvWeixinCircle'", TextView.class);
    viewWeixinCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share_qq, "field 'mTvQQ' and method 'onClick'");
    target.mTvQQ = finder.castView(view, R.id.tv_share_qq, "field 'mTvQQ'", TextView.class);
    viewQQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share_qzone, "field 'mTvQzone' and method 'onClick'");
    target.mTvQzone = finder.castView(view, R.id.tv_share_qzone, "field 'mTvQzone'", TextView.class);
    viewQzone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = finder.castView(view, R.id.tv_share_cancel, "field 'mTvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of failing on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvWeixin = null;
    target.mTvWeixinCircle = null;
    target.mTvQQ = null;
    target.mTvQzone = null;
    target.mTvCancel = null;

    // Removing the listeners lets the views drop their references to the target dialog.
    viewWeixin.setOnClickListener(null);
    viewWeixin = null;
    viewWeixinCircle.setOnClickListener(null);
    viewWeixinCircle = null;
    viewQQ.setOnClickListener(null);
    viewQQ = null;
    viewQzone.setOnClickListener(null);
    viewQzone = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    this.target = null;
  }
}
