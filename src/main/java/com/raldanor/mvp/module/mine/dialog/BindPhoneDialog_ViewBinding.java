/*
 * Fills BindPhoneDialog's two input fields, its countdown view and its commit button from the
 * source layout. It sends taps on the countdown, commit and back views to the dialog's single
 * commit method, which tells them apart by id. Each view is required, so binding fails when the
 * layout lacks one of these ids. The three clickable views are kept in fields here so that unbind
 * can remove their listeners.
 */
package com.raldanor.mvp.module.mine.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseDialogFragment_ViewBinding;
import com.raldanor.mvp.widget.TimeRunView;
import com.yx19196.yllive.R;

public class BindPhoneDialog_ViewBinding<T extends BindPhoneDialog> extends BaseDialogFragment_ViewBinding<T> {
  private View view2131689871;

  private View view2131689803;

  private View view2131689760;

  public BindPhoneDialog_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.mEtPhoneNum = finder.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", EditText.class);
    target.mEtPhoneCode = finder.findRequiredViewAsType(source, R.id.et_phone_code, "field 'mEtPhoneCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.view_time_run, "field 'mTimeRun' and method 'commit'");
    target.mTimeRun = finder.castView(view, R.id.view_time_run, "field 'mTimeRun'", TimeRunView.class);
    view2131689871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_useredit_commit, "field 'mTvCommit' and method 'commit'");
    target.mTvCommit = finder.castView(view, R.id.tv_useredit_commit, "field 'mTvCommit'", TextView.class);
    view2131689803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit(p0);
      }
    });
    // Only a click listener is attached to the back view; no field on the dialog receives it.
    view = finder.findRequiredView(source, R.id.img_back, "method 'commit'");
    view2131689760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit(p0);
      }
    });
  }

  /**
   * Takes the target into a local, lets the superclass unbind, then clears the dialog's four view
   * fields and detaches all three listeners. After this the dialog neither holds this view tree
   * nor receives its taps.
   */
  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mEtPhoneNum = null;
    target.mEtPhoneCode = null;
    target.mTimeRun = null;
    target.mTvCommit = null;

    view2131689871.setOnClickListener(null);
    view2131689871 = null;
    view2131689803.setOnClickListener(null);
    view2131689803 = null;
    view2131689760.setOnClickListener(null);
    view2131689760 = null;
  }
}
