/*
 * Looks up the first password-reset screen's views by id when constructed, stores them into the
 * activity's fields and routes their events to the activity. Edits in the account box call
 * onTextChange, and clicks on five views all go to the activity's single onClick, which has to
 * tell them apart by view id. Each view that received a listener is also kept in a private field,
 * so unbind can detach exactly those listeners after the activity's fields are cleared. The base
 * binding is constructed first and unbound first, so this class handles only the views it adds.
 */
package com.raldanor.mvp.module.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.raldanor.mvp.widget.TimeTextView;
import com.yx19196.yllive.R;

public class ForgetPasswdTelFirstActivity_ViewBinding<T extends ForgetPasswdTelFirstActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These private fields hold the same View objects whose listeners were set. unbind cannot reach
   * them through the activity, because it clears the activity fields and tv_cancel has no activity
   * field at all.
   */
  private View etTelView;
  private TextWatcher etTelTextWatcher;
  private View tvGetCodeView;
  private View tvResetSubmitView;
  private View imgDeleteAccountView;
  private View tvFindAccountView;
  private View tvCancelView;

  public ForgetPasswdTelFirstActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, and castView
    // then checks that the view is an EditText.
    view = finder.findRequiredView(source, R.id.et_account, "field 'mEtTel' and method 'onTextChange'");
    target.mEtTel = finder.castView(view, R.id.et_account, "field 'mEtTel'", EditText.class);
    etTelView = view;
    // Only onTextChanged forwards to the activity; the before and after callbacks are empty. So
    // onTextChange runs on every change to the account text, with the new text already in place.
    etTelTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etTelTextWatcher);
    target.mEtCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_getCode, "field 'mTvGetCode' and method 'onClick'");
    target.mTvGetCode = finder.castView(view, R.id.tv_getCode, "field 'mTvGetCode'", TimeTextView.class);
    tvGetCodeView = view;
    // The debouncing listener lets the first of several rapid clicks through, so a quick double
    // tap on the get-code view reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reset_submit, "field 'mTvReset' and method 'onClick'");
    target.mTvReset = finder.castView(view, R.id.tv_reset_submit, "field 'mTvReset'", TextView.class);
    tvResetSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_delete_account, "field 'mImgDeleteAccount' and method 'onClick'");
    target.mImgDeleteAccount = finder.castView(view, R.id.img_delete_account, "field 'mImgDeleteAccount'", ImageView.class);
    imgDeleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_find_account, "field 'mTvFindAccount' and method 'onClick'");
    target.mTvFindAccount = finder.castView(view, R.id.tv_find_account, "field 'mTvFindAccount'", TextView.class);
    tvFindAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_cancel is bound for clicks only, since the activity declares no field for it.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind runs, so the field resets below use this
    // reference whatever the base class does with its own copy.
    T target = this.target;
    super.unbind();

    target.mEtTel = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mTvReset = null;
    target.mImgDeleteAccount = null;
    target.mTvFindAccount = null;

    ((TextView) etTelView).removeTextChangedListener(etTelTextWatcher);
    etTelTextWatcher = null;
    etTelView = null;

    // This assumes the constructor finished and unbind runs once; a second call would reach these
    // already-null view fields.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvResetSubmitView.setOnClickListener(null);
    tvResetSubmitView = null;
    imgDeleteAccountView.setOnClickListener(null);
    imgDeleteAccountView = null;
    tvFindAccountView.setOnClickListener(null);
    tvFindAccountView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
