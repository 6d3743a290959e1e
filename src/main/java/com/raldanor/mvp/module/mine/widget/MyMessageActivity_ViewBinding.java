/*
 * Binds MyMessageActivity's two RadioButton fields after the base activity's views are bound, and
 * nulls them again on unbind.
 */
package com.raldanor.mvp.module.mine.widget;

import android.widget.RadioButton;

import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.yx19196.yllive.R;

public class MyMessageActivity_ViewBinding<T extends MyMessageActivity> extends BaseActivity_ViewBinding<T> {
  public MyMessageActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails when the id is missing or is not a RadioButton, and names the
    // field in the error.
    target.mRbGame = finder.findRequiredViewAsType(source, R.id.rbtn_msg_game, "field 'mRbGame'", RadioButton.class);
    target.mRbSys = finder.findRequiredViewAsType(source, R.id.rbtn_msg_sys, "field 'mRbSys'", RadioButton.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local first, so it stays usable for nulling the fields after
    // super.unbind() has run.
    T target = this.target;
    super.unbind();

    target.mRbGame = null;
    target.mRbSys = null;
  }
}
