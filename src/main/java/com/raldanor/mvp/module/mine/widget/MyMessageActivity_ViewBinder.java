/*
 * Connects ButterKnife's ViewBinder lookup to MyMessageActivity_ViewBinding, whose constructor
 * does the view lookups and whose instance is returned as the Unbinder.
 */
package com.raldanor.mvp.module.mine.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyMessageActivity_ViewBinder implements ViewBinder<MyMessageActivity> {
  @Override
  public Unbinder bind(Finder finder, MyMessageActivity target, Object source) {
    return new MyMessageActivity_ViewBinding<>(target, finder, source);
  }
}
