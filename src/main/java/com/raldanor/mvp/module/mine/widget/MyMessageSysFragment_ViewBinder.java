/*
 * Lets ButterKnife bind a MyMessageSysFragment by building a MyMessageSysFragment_ViewBinding over
 * the given finder and source; the returned binding serves as the Unbinder.
 */
package com.raldanor.mvp.module.mine.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyMessageSysFragment_ViewBinder implements ViewBinder<MyMessageSysFragment> {
  @Override
  public Unbinder bind(Finder finder, MyMessageSysFragment target, Object source) {
    return new MyMessageSysFragment_ViewBinding<>(target, finder, source);
  }
}
