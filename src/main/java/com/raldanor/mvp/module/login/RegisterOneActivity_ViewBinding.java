/*
 * Connects the views of a registration screen to the fields and callbacks of a
 * RegisterOneActivity, and later detaches them. The constructor finds each required view through
 * the Finder, casts it into the target's field where one exists, keeps its own reference to the
 * view, and attaches a listener that forwards to the target. The account and password fields both
 * report text changes to onTextChange. Seven clickable views all route to the single
 * onClick(View), which must tell them apart by the view passed in. unbind undoes this work and
 * expects the constructor to have completed.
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

/**
 * T is bounded by RegisterOneActivity so the constructor can write that class's view fields
 * directly; the superclass constructor runs first with the same target, finder and source.
 */
@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public class RegisterOneActivity_ViewBinding<T extends RegisterOneActivity>
    extends BaseActivity_ViewBinding<T> {
  // Each bound view field keeps the exact view a listener was attached to, so unbind can detach it
  // after the target's own field is nulled. The two cancel views have no target field, so these
  // fields are their only references.
  private View boundEtAccountView;

  // Kept so unbind can remove this same TextWatcher instance; removeTextChangedListener only
  // detaches the instance that was registered.
  private TextWatcher boundEtAccountWatcher;

  private View boundEtPasswdView;

  private TextWatcher boundEtPasswdWatcher;

  private View boundTvRegSubmitView;

  private View boundTvUserAgreementView;

  private View boundImgDeleteAccountView;

  private View boundImgDeletePasswdView;

  private View boundImgEyeView;

  private View boundTvCancelView;

  private View boundTvCancelAllView;

  public RegisterOneActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView fails when the id is absent from source; the description names the field
    // and method so the failure shows which binding broke.
    view = finder.findRequiredView(source, R.id.et_account, "field 'mTvAccount' and method 'onTextChange'");
    // castView checks the found view against EditText before storing it, so a layout with another
    // view type at this id fails here rather than at first use.
    target.mTvAccount = finder.castView(view, R.id.et_account, "field 'mTvAccount'", EditText.class);
    boundEtAccountView = view;
    // Only onTextChanged forwards; the before and after callbacks are empty, and onTextChange
    // takes no arguments, so the target receives none of the edit details.
    boundEtAccountWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(boundEtAccountWatcher);
    // The password field is bound the same way and shares onTextChange with the account field, so
    // a single handler reacts to edits in either field.
    view = finder.findRequiredView(source, R.id.et_passwd, "field 'mTvPassswd' and method 'onTextChange'");
    target.mTvPassswd = finder.castView(view, R.id.et_passwd, "field 'mTvPassswd'", EditText.class);
    boundEtPasswdView = view;
    boundEtPasswdWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(boundEtPasswdWatcher);
    // The submit view and every view after it use DebouncingOnClickListener, which ignores repeat
    // clicks in quick succession, so a fast double tap does not reach onClick twice.
    view = finder.findRequiredView(source, R.id.tv_reg_submit, "field 'mTvReg' and method 'onClick'");
    target.mTvReg = finder.castView(view, R.id.tv_reg_submit, "field 'mTvReg'", TextView.class);
    boundTvRegSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_userAgreement, "field 'mTvAgreement' and method 'onClick'");
    target.mTvAgreement = finder.castView(view, R.id.tv_userAgreement, "field 'mTvAgreement'", TextView.class);
    boundTvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_delete_account, "field 'mImgDeleteAccount' and method 'onClick'");
    target.mImgDeleteAccount = finder.castView(view, R.id.img_delete_account, "field 'mImgDeleteAccount'", ImageView.class);
    boundImgDeleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_delete_passwd, "field 'mImgDeletePasswd' and method 'onClick'");
    target.mImgDeletePasswd = finder.castView(view, R.id.img_delete_passwd, "field 'mImgDeletePasswd'", ImageView.class);
    boundImgDeletePasswdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_eye, "field 'mImgEye' and method 'onClick'");
    target.mImgEye = finder.castView(view, R.id.img_eye, "field 'mImgEye'", ImageView.class);
    boundImgEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view only gets a click handler; nothing is stored on the target, so boundTvCancelView
    // is the only reference kept to it.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    boundTvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel_all, "method 'onClick'");
    boundTvCancelAllView = view;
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

    // The parent binding is released first, then this class clears the seven target fields and
    // detaches every listener it added.
    super.unbind();

    // After this, the activity's fields read null rather than pointing at views from a layout that
    // is being torn down.
    target.mTvAccount = null;
    target.mTvPassswd = null;
    target.mTvReg = null;
    target.mTvAgreement = null;
    target.mImgDeleteAccount = null;
    target.mImgDeletePasswd = null;
    target.mImgEye = null;

    ((TextView) boundEtAccountView).removeTextChangedListener(boundEtAccountWatcher);
    // The watcher was removed from the same view it was added to, and only then are both
    // references dropped.
    boundEtAccountWatcher = null;
    boundEtAccountView = null;
    ((TextView) boundEtPasswdView).removeTextChangedListener(boundEtPasswdWatcher);
    boundEtPasswdWatcher = null;
    boundEtPasswdView = null;
    // Clearing the click listener frees the anonymous listener, which captures the target, from
    // the view.
    boundTvRegSubmitView.setOnClickListener(null);
    boundTvRegSubmitView = null;
    boundTvUserAgreementView.setOnClickListener(null);
    boundTvUserAgreementView = null;
    boundImgDeleteAccountView.setOnClickListener(null);
    boundImgDeleteAccountView = null;
    boundImgDeletePasswdView.setOnClickListener(null);
    boundImgDeletePasswdView = null;
    boundImgEyeView.setOnClickListener(null);
    boundImgEyeView = null;
    boundTvCancelView.setOnClickListener(null);
    boundTvCancelView = null;
    boundTvCancelAllView.setOnClickListener(null);
    boundTvCancelAllView = null;
  }
}
