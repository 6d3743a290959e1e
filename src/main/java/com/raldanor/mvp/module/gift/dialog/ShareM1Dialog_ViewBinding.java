/*
 * Attaches a debounced click listener to each of the six share_* buttons in the dialog's view and
 * forwards every click to the target's click method, which has to tell the buttons apart by the
 * view it receives. None of the buttons is stored on the target. The binding keeps its own
 * references only so that unbind() can remove the listeners.
 */
package com.raldanor.mvp.module.gift.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseDialogFragment_ViewBinding;
import com.yx19196.yllive.R;

public class ShareM1Dialog_ViewBinding<T extends ShareM1Dialog> extends BaseDialogFragment_ViewBinding<T> {
  private View shareWechatView;

  private View shareWechatCircleView;

  private View shareQqView;

  private View shareQzoneView;

  private View shareSinaView;

  private View shareCancelView;

  public ShareM1Dialog_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView fails when the id is absent, so the layout has to contain all six buttons.
    view = finder.findRequiredView(source, R.id.share_wechat, "method 'click'");
    shareWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_wechat_circle, "method 'click'");
    shareWechatCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_qq, "method 'click'");
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_qzone, "method 'click'");
    shareQzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_sina, "method 'click'");
    shareSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Cancel goes to the same click method as the share buttons, so click handles closing as well
    // as sharing.
    view = finder.findRequiredView(source, R.id.share_cancel, "method 'click'");
    shareCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The base unbind runs first; then each of the six listeners is removed and its reference
    // dropped, so the views no longer point back to the dialog.
    super.unbind();

    shareWechatView.setOnClickListener(null);
    shareWechatView = null;
    shareWechatCircleView.setOnClickListener(null);
    shareWechatCircleView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
    shareQzoneView.setOnClickListener(null);
    shareQzoneView = null;
    shareSinaView.setOnClickListener(null);
    shareSinaView = null;
    shareCancelView.setOnClickListener(null);
    shareCancelView = null;
  }
}
