/*
 * Finds the message text view on the source after the base bindings run, stores it on the target
 * activity, and nulls it again in unbind.
 */
package com.raldanor.mvp.module.mine.widget;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.yx19196.yllive.R;

public class MessageDetailActivity_ViewBinding<T extends MessageDetailActivity> extends BaseActivity_ViewBinding<T> {
  public MessageDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mTvMessageContent = finder.findRequiredViewAsType(source, R.id.tv_message_info, "field 'mTvMessageContent'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Target is read before the base unbind so this field can still be cleared afterwards.
    super.unbind();

    target.mTvMessageContent = null;
  }
}
