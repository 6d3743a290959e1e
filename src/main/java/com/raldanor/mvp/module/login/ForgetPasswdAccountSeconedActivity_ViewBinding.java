/*
 * Wires the views of the second account-based reset screen to its activity. The constructor looks
 * up each required view by id through the Finder, stores the typed view in the activity's field,
 * and attaches listeners that forward to the activity. Both password fields share one onTextChange
 * callback and all seven clickable views share one onClick, so the activity must tell them apart
 * by view id. The bound fields keep each view and watcher so unbind can detach exactly those
 * listeners and clear the activity's fields. unbind clears every reference it later dereferences,
 * so it can run only once.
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

@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public class ForgetPasswdAccountSeconedActivity_ViewBinding<T extends ForgetPasswdAccountSeconedActivity>
    extends BaseActivity_ViewBinding<T> {
  // Kept together with its watcher because removing a TextWatcher needs the same view and the same
  // instance that were added.
  private View boundPasswdView;

  private TextWatcher boundPasswdWatcher;

  private View boundDeletePasswdView;

  private View boundEyePasswdView;

  private View boundConfimPasswdView;

  private TextWatcher boundConfimPasswdWatcher;

  private View boundDeleteConfimView;

  private View boundEyeConfimView;

  private View boundResetView;

  private View boundCancelView;

  private View boundCancelAllView;

  public ForgetPasswdAccountSeconedActivity_ViewBinding(final T target, Finder finder,
      Object source) {
    // The base binding runs before any lookup below.
    super(target, finder, source);

    View view;
    // If the layout lacks this id, findRequiredView fails, and the description string names the
    // field and method that needed it; castView then checks that the view is an EditText.
    view = finder.findRequiredView(source, R.id.et_passwd, "field 'mTvPassswd' and method 'onTextChange'");
    target.mTvPassswd = finder.castView(view, R.id.et_passwd, "field 'mTvPassswd'", EditText.class);
    boundPasswdView = view;
    // Only onTextChanged forwards, without its arguments, so the activity learns that the text
    // changed but not what changed; the before and after callbacks do nothing.
    boundPasswdWatcher = new TextWatcher() {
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
    }
;
    ((TextView) view).addTextChangedListener(boundPasswdWatcher);
    view = finder.findRequiredView(source, R.id.img_delete_passwd, "field 'mImgDeletePasswd' and method 'onClick'");
    target.mImgDeletePasswd = finder.castView(view, R.id.img_delete_passwd, "field 'mImgDeletePasswd'", ImageView.class);
    boundDeletePasswdView = view;
    // DebouncingOnClickListener guards against rapid repeat taps; the clicked view is passed on so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    }
);
    view = finder.findRequiredView(source, R.id.img_eye, "field 'mImgEye' and method 'onClick'");
    target.mImgEye = finder.castView(view, R.id.img_eye, "field 'mImgEye'", ImageView.class);
    boundEyePasswdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    }
);
    view = finder.findRequiredView(source, R.id.et_passwd_confim, "field 'mTvPassswdConfim' and method 'onTextChange'");
    target.mTvPassswdConfim = finder.castView(view, R.id.et_passwd_confim, "field 'mTvPassswdConfim'", EditText.class);
    boundConfimPasswdView = view;
    // The same onTextChange serves both password fields, so the activity cannot tell from the call
    // which field changed.
    boundConfimPasswdWatcher = new TextWatcher() {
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
    }
;
    ((TextView) view).addTextChangedListener(boundConfimPasswdWatcher);
    view = finder.findRequiredView(source, R.id.img_delete_passwd_confim, "field 'mImgDeletePasswdConfim' and method 'onClick'");
    target.mImgDeletePasswdConfim = finder.castView(view, R.id.img_delete_passwd_confim, "field 'mImgDeletePasswdConfim'", ImageView.class);
    boundDeleteConfimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    }
);
    view = finder.findRequiredView(source, R.id.img_eye_confim, "field 'mImgEyeConfim' and method 'onClick'");
    target.mImgEyeConfim = finder.castView(view, R.id.img_eye_confim, "field 'mImgEyeConfim'", ImageView.class);
    boundEyeConfimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    }
);
    view = finder.findRequiredView(source, R.id.tv_reset_submit, "field 'mTvReset' and method 'onClick'");
    target.mTvReset = finder.castView(view, R.id.tv_reset_submit, "field 'mTvReset'", TextView.class);
    boundResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    }
);
    // tv_cancel and tv_cancel_all have no activity field, so their views are kept only so unbind
    // can remove the listeners.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    boundCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    }
);
    view = finder.findRequiredView(source, R.id.tv_cancel_all, "method 'onClick'");
    boundCancelAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    }
);
  }

  @Override
  public void unbind() {
    // Read into a local first, so the clearing below keeps using the same activity whatever
    // super.unbind() does to the field.
    T target = this.target;

    super.unbind();

    // Dropping these references stops the activity from holding the views once unbound; the two
    // cancel views have no field to clear.
    target.mTvPassswd = null;
    target.mImgDeletePasswd = null;
    target.mImgEye = null;
    target.mTvPassswdConfim = null;
    target.mImgDeletePasswdConfim = null;
    target.mImgEyeConfim = null;
    target.mTvReset = null;

    ((TextView) boundPasswdView).removeTextChangedListener(boundPasswdWatcher);
    // The watcher was removed just above, before its reference is dropped; with the reference gone
    // it could no longer be removed.
    boundPasswdWatcher = null;
    boundPasswdView = null;
    // Clearing each click listener releases the anonymous listener, which holds the activity as
    // its target.
    boundDeletePasswdView.setOnClickListener(null);
    boundDeletePasswdView = null;
    boundEyePasswdView.setOnClickListener(null);
    boundEyePasswdView = null;
    ((TextView) boundConfimPasswdView).removeTextChangedListener(boundConfimPasswdWatcher);
    boundConfimPasswdWatcher = null;
    boundConfimPasswdView = null;
    boundDeleteConfimView.setOnClickListener(null);
    boundDeleteConfimView = null;
    boundEyeConfimView.setOnClickListener(null);
    boundEyeConfimView = null;
    boundResetView.setOnClickListener(null);
    boundResetView = null;
    boundCancelView.setOnClickListener(null);
    boundCancelView = null;
    boundCancelAllView.setOnClickListener(null);
    boundCancelAllView = null;
  }
}
