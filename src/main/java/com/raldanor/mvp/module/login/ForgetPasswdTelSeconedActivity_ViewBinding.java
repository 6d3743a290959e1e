/*
 * Looks up the second password-reset screen's views when constructed, fills the activity's view
 * fields and routes events to it. Edits in the password box call onTextChange, and clicks on six
 * views all go to the activity's single onClick, which switches on view id. tv_account and
 * img_select get fields but no listener, while tv_cancel and tv_cancel_all get listeners but no
 * field. Each view that received a listener is also kept privately, so unbind can detach it after
 * the activity fields are cleared.
 */
package com.raldanor.mvp.module.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.yx19196.yllive.R;

public class ForgetPasswdTelSeconedActivity_ViewBinding<T extends ForgetPasswdTelSeconedActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These hold the views whose listeners were set, so unbind can remove them without going through
   * the activity fields it has just cleared.
   */
  private View layouSelectAccountView;
  private View etPasswdView;
  private TextWatcher etPasswdTextWatcher;
  private View imgDeletePasswdView;
  private View imgEyeView;
  private View tvResetSubmitView;
  private View tvCancelView;
  private View tvCancelAllView;

  public ForgetPasswdTelSeconedActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // The row's id is spelled layou_select_account. The lookup fails with the quoted description
    // if the layout lacks it.
    view = finder.findRequiredView(source, R.id.layou_select_account, "field 'mLayoutSelectAccount' and method 'onClick'");
    target.mLayoutSelectAccount = finder.castView(view, R.id.layou_select_account, "field 'mLayoutSelectAccount'", RelativeLayout.class);
    layouSelectAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAccount = finder.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    // The password EditText is stored in the field named mTvPassswd.
    view = finder.findRequiredView(source, R.id.et_passwd, "field 'mTvPassswd' and method 'onTextChange'");
    target.mTvPassswd = finder.castView(view, R.id.et_passwd, "field 'mTvPassswd'", EditText.class);
    etPasswdView = view;
    // Only onTextChanged forwards to the activity, so onTextChange sees the new text on every
    // edit, including the setText("") from the clear icon.
    etPasswdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etPasswdTextWatcher);
    view = finder.findRequiredView(source, R.id.img_delete_passwd, "field 'mImgDeletePasswd' and method 'onClick'");
    target.mImgDeletePasswd = finder.castView(view, R.id.img_delete_passwd, "field 'mImgDeletePasswd'", ImageView.class);
    imgDeletePasswdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_eye, "field 'mImgEye' and method 'onClick'");
    target.mImgEye = finder.castView(view, R.id.img_eye, "field 'mImgEye'", ImageView.class);
    imgEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_select gets a field only. Its arrow icon is changed by the activity's popup code, and
    // taps on the surrounding row reach onClick.
    target.mImgSelect = finder.findRequiredViewAsType(source, R.id.img_select, "field 'mImgSelect'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_reset_submit, "field 'mTvReset' and method 'onClick'");
    target.mTvReset = finder.castView(view, R.id.tv_reset_submit, "field 'mTvReset'", TextView.class);
    tvResetSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_cancel_all is bound for clicks only, since the activity has no field for it.
    view = finder.findRequiredView(source, R.id.tv_cancel_all, "method 'onClick'");
    tvCancelAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is kept in a local before super.unbind runs, so the resets below use this
    // reference whatever the base class does with its own field.
    T target = this.target;
    super.unbind();

    target.mLayoutSelectAccount = null;
    target.mTvAccount = null;
    target.mTvPassswd = null;
    target.mImgDeletePasswd = null;
    target.mImgEye = null;
    target.mImgSelect = null;
    target.mTvReset = null;

    layouSelectAccountView.setOnClickListener(null);
    layouSelectAccountView = null;
    ((TextView) etPasswdView).removeTextChangedListener(etPasswdTextWatcher);
    etPasswdTextWatcher = null;
    etPasswdView = null;
    imgDeletePasswdView.setOnClickListener(null);
    imgDeletePasswdView = null;
    imgEyeView.setOnClickListener(null);
    imgEyeView = null;
    tvResetSubmitView.setOnClickListener(null);
    tvResetSubmitView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    // This assumes the constructor completed and unbind runs only once; a second call would reach
    // view fields already set to null.
    tvCancelAllView.setOnClickListener(null);
    tvCancelAllView = null;
  }
}
