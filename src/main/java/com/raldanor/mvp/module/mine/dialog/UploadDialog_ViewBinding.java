/*
 * Fills each view field of an UploadDialog from its layout by id and connects the start button's
 * clicks to clickListener. The base binding is created first in the constructor. unbind later
 * clears every field and the click listener, so the views no longer reference the dialog.
 */
package com.raldanor.mvp.module.mine.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseDialogFragment_ViewBinding;
import com.yx19196.yllive.R;

public class UploadDialog_ViewBinding<T extends UploadDialog> extends BaseDialogFragment_ViewBinding<T> {
  private View tvStartView;

  public UploadDialog_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each required lookup fails with an exception if the id is absent or the view has the wrong
    // type.
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_upapp_title, "field 'mTvTitle'", TextView.class);
    target.mPrCricle = finder.findRequiredViewAsType(source, R.id.tv_upapp_circle, "field 'mPrCricle'", ProgressBar.class);
    target.mTvIsNew = finder.findRequiredViewAsType(source, R.id.tv_upapp_isnew, "field 'mTvIsNew'", TextView.class);
    target.mTvVersion = finder.findRequiredViewAsType(source, R.id.tv_upapp_version, "field 'mTvVersion'", TextView.class);
    target.mTvSize = finder.findRequiredViewAsType(source, R.id.tv_upapp_size, "field 'mTvSize'", TextView.class);
    target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_upapp_content, "field 'mTvContent'", TextView.class);
    // The start view is looked up once, cast for the field and kept in tvStartView so that unbind
    // can detach its listener. The debouncing listener drops rapid repeat taps.
    View view = finder.findRequiredView(source, R.id.tv_upapp_start, "field 'mTvStart' and method 'clickListener'");
    target.mTvStart = finder.castView(view, R.id.tv_upapp_start, "field 'mTvStart'", TextView.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clickListener(view);
      }
    });
    target.mPrLine = finder.findRequiredViewAsType(source, R.id.tv_upapp_line, "field 'mPrLine'", ProgressBar.class);
    target.mLlaySpeed = finder.findRequiredViewAsType(source, R.id.llay_upapp_speed, "field 'mLlaySpeed'", LinearLayout.class);
    target.mTvDowned = finder.findRequiredViewAsType(source, R.id.tv_upapp_hasdown, "field 'mTvDowned'", TextView.class);
    target.mTvSpeed = finder.findRequiredViewAsType(source, R.id.tv_upapp_speed, "field 'mTvSpeed'", TextView.class);
  }

  @Override public void unbind() {
    // The target is held in a local so the fields below are cleared on the same instance after the
    // base unbind has run.
    T target = this.target;
    super.unbind();

    target.mTvTitle = null;
    target.mPrCricle = null;
    target.mTvIsNew = null;
    target.mTvVersion = null;
    target.mTvSize = null;
    target.mTvContent = null;
    target.mTvStart = null;
    target.mPrLine = null;
    target.mLlaySpeed = null;
    target.mTvDowned = null;
    target.mTvSpeed = null;

    // Removing the listener stops the view from calling into a dialog that has been unbound.
    tvStartView.setOnClickListener(null);
    tvStartView = null;
  }
}
