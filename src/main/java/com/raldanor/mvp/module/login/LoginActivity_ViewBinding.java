/*
 * Wires the login screen's views to a LoginActivity. The constructor looks up each required view
 * through ButterKnife's Finder, stores typed references in the target's fields, and attaches
 * listeners that forward to target.onTextChange() or target.onClick(View). Each view that gets a
 * listener is also kept in a private field here, because unbind() detaches those listeners after
 * the target's fields are nulled. Back and register have no target field at all. unbind() undoes
 * the constructor, so it applies only to a binding whose constructor completed.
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
import com.yx19196.yllive.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept alongside its watcher so that unbind() can pass the exact same TextWatcher instance to
   * removeTextChangedListener.
   */
  private View accountEditView;
  private TextWatcher accountWatcher;
  private View passwdEditView;
  private TextWatcher passwdWatcher;
  private View submitView;
  private View forgetView;
  private View deleteAccountView;
  private View deletePasswdView;
  private View eyeView;
  private View backView;
  private View regView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);
    View view;
    // When the id is absent from the layout, findRequiredView fails with an error that quotes this
    // description. The whole binding then aborts instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.et_account, "field 'mTvAccount' and method 'onTextChange'");
    target.mTvAccount = finder.castView(view, R.id.et_account, "field 'mTvAccount'", EditText.class);
    accountEditView = view;
    // Only onTextChanged forwards. Both edit fields call the same target.onTextChange(), so the
    // callback does not say which field changed.
    accountWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChange();
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(accountWatcher);
    view = finder.findRequiredView(source, R.id.et_passwd, "field 'mTvPassswd' and method 'onTextChange'");
    target.mTvPassswd = finder.castView(view, R.id.et_passwd, "field 'mTvPassswd'", EditText.class);
    passwdEditView = view;
    passwdWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChange();
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(passwdWatcher);
    view = finder.findRequiredView(source, R.id.tv_login_submit, "field 'mTvLogin' and method 'onClick'");
    target.mTvLogin = finder.castView(view, R.id.tv_login_submit, "field 'mTvLogin'", TextView.class);
    submitView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick. All seven
    // clickable views route to the single target.onClick(View), which has to tell them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_passwd, "field 'mTvForget' and method 'onClick'");
    target.mTvForget = finder.castView(view, R.id.tv_forget_passwd, "field 'mTvForget'", TextView.class);
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_delete_account, "field 'mImgDeleteAccount' and method 'onClick'");
    target.mImgDeleteAccount = finder.castView(view, R.id.img_delete_account, "field 'mImgDeleteAccount'", ImageView.class);
    deleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_delete_passwd, "field 'mImgDeletePasswd' and method 'onClick'");
    target.mImgDeletePasswd = finder.castView(view, R.id.img_delete_passwd, "field 'mImgDeletePasswd'", ImageView.class);
    deletePasswdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_eye, "field 'mImgEye' and method 'onClick'");
    target.mImgEye = finder.castView(view, R.id.img_eye, "field 'mImgEye'", ImageView.class);
    eyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back and register are bound for clicks only. No target field receives them, so this
    // binding's own field is the only reference used to clear the listener later.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reg, "method 'onClick'");
    regView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the target's view fields and detaches every listener the constructor registered. The
   * private view fields are nulled at the end, so this may run only once per binding.
   */
  @Override public void unbind() {
    // Copied before super.unbind() so the clearing below uses the target captured here, whatever
    // the base class does with its own reference.
    T target = this.target;

    super.unbind();
    target.mTvAccount = null;
    target.mTvPassswd = null;
    target.mTvLogin = null;
    target.mTvForget = null;
    target.mImgDeleteAccount = null;
    target.mImgDeletePasswd = null;
    target.mImgEye = null;

    ((TextView) accountEditView).removeTextChangedListener(accountWatcher);
    accountWatcher = null;
    accountEditView = null;
    ((TextView) passwdEditView).removeTextChangedListener(passwdWatcher);
    passwdWatcher = null;
    passwdEditView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
    deleteAccountView.setOnClickListener(null);
    deleteAccountView = null;
    deletePasswdView.setOnClickListener(null);
    deletePasswdView = null;
    eyeView.setOnClickListener(null);
    eyeView = null;
    backView.setOnClickListener(null);
    backView = null;
    regView.setOnClickListener(null);
    regView = null;
  }
}
