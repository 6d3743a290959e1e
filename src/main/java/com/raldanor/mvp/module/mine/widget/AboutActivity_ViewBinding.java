/*
 * Looks up the phone TextView and the clickable phone row in the activity's layout, routes clicks
 * on the row to callKefu, and undoes both in unbind. Both lookups are required, so a layout
 * missing either id fails at bind time.
 */
package com.raldanor.mvp.module.mine.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.yx19196.yllive.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so that unbind can detach the click listener from the same row.
   */
  private View viewPhone;

  public AboutActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.mTvPhone = finder.findRequiredViewAsType(source, R.id.tv_about_kefu_phone, "field 'mTvPhone'", TextView.class);
    view = finder.findRequiredView(source, R.id.rlay_about_kefu_phone, "method 'callKefu'");
    viewPhone = view;
    // The debouncing listener filters out rapid repeated taps, so a quick double tap opens the
    // dialer only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callKefu(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Takes a local copy of target before the base unbind runs, so the fields below are cleared on
    // that copy.
    T target = this.target;
    super.unbind();

    target.mTvPhone = null;

    viewPhone.setOnClickListener(null);
    viewPhone = null;
  }
}
