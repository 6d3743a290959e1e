/*
 * Extends the base activity binding to connect NickNameSetActivity's name field, reset button and
 * delete icon. Taps on the reset button, the delete icon and the cancel view all go to the
 * activity's single onClick. These three clickable views are kept in private fields so that unbind
 * can remove their listeners after the superclass has finished its own unbinding.
 */
package com.raldanor.mvp.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.yx19196.yllive.R;

public class NickNameSetActivity_ViewBinding<T extends NickNameSetActivity> extends BaseActivity_ViewBinding<T> {
  private View boundDeleteAccountView;

  private View boundResetView;

  private View boundCancelView;

  public NickNameSetActivity_ViewBinding(final T target, Finder finder, Object source) {
    // The superclass constructor runs first and stores target, which unbind later reads through
    // this.target.
    super(target, finder, source);

    View view;
    target.mTvName = finder.findRequiredViewAsType(source, R.id.et_account, "field 'mTvName'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_reset_submit, "field 'mTvReset' and method 'onClick'");
    target.mTvReset = finder.castView(view, R.id.tv_reset_submit, "field 'mTvReset'", TextView.class);
    boundResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The delete icon is bound after the reset button, but unbind clears and detaches them in the
    // same reset-then-delete order.
    view = finder.findRequiredView(source, R.id.img_delete_account, "field 'mImgDeleteAccount' and method 'onClick'");
    target.mImgDeleteAccount = finder.castView(view, R.id.img_delete_account, "field 'mImgDeleteAccount'", ImageView.class);
    boundDeleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel view has no field in the activity. It is found only so the click listener can be
    // attached.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    boundCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied into a local before super.unbind, so the fields below can still be cleared
    // whatever the superclass does with its own reference.
    T target = this.target;

    super.unbind();

    target.mTvName = null;
    target.mTvReset = null;
    target.mImgDeleteAccount = null;

    // Removing each listener drops its captured reference to the activity.
    boundResetView.setOnClickListener(null);
    boundResetView = null;
    boundDeleteAccountView.setOnClickListener(null);
    boundDeleteAccountView = null;
    boundCancelView.setOnClickListener(null);
    boundCancelView = null;
  }
}
