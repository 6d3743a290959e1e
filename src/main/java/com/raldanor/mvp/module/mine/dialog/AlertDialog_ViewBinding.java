/*
 * Fills AlertDialog's three text-view fields from the source layout and sends taps on the yes and
 * no views to its click method. Each view is looked up as required, so binding fails when the
 * layout lacks one of these ids. The two clickable views are also kept in fields here so that
 * unbind can detach their listeners, along with clearing the dialog's references.
 */
package com.raldanor.mvp.module.mine.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseDialogFragment_ViewBinding;
import com.yx19196.yllive.R;

public class AlertDialog_ViewBinding<T extends AlertDialog> extends BaseDialogFragment_ViewBinding<T> {
  private View view2131690061;

  private View view2131690062;

  public AlertDialog_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.mTvMsg = finder.findRequiredViewAsType(source, R.id.alert_msg, "field 'mTvMsg'", TextView.class);
    view = finder.findRequiredView(source, R.id.alert_no, "field 'mTvNo' and method 'click'");
    target.mTvNo = finder.castView(view, R.id.alert_no, "field 'mTvNo'", TextView.class);
    view2131690061 = view;
    // A tap that arrives before the debouncing listener has re-enabled itself on the main thread
    // is dropped, so a quick double tap does not call click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.alert_yes, "field 'mTvYes' and method 'click'");
    target.mTvYes = finder.castView(view, R.id.alert_yes, "field 'mTvYes'", TextView.class);
    view2131690062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mTvMsg = null;
    target.mTvNo = null;
    target.mTvYes = null;

    view2131690061.setOnClickListener(null);
    view2131690061 = null;
    view2131690062.setOnClickListener(null);
    view2131690062 = null;
  }
}
