/*
 * Lets the view-binding library bind a MessageDetailActivity by creating its
 * MessageDetailActivity_ViewBinding, returned as the Unbinder.
 */
package com.raldanor.mvp.module.mine.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageDetailActivity_ViewBinder implements ViewBinder<MessageDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, MessageDetailActivity target, Object source) {
    return new MessageDetailActivity_ViewBinding<>(target, finder, source);
  }
}
