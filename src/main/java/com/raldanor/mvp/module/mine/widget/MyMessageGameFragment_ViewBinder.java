/*
 * Connects ButterKnife's ViewBinder lookup to MyMessageGameFragment_ViewBinding, whose constructor
 * does the view lookup and whose instance is returned as the Unbinder.
 */
package com.raldanor.mvp.module.mine.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyMessageGameFragment_ViewBinder implements ViewBinder<MyMessageGameFragment> {
  @Override
  public Unbinder bind(Finder finder, MyMessageGameFragment target, Object source) {
    return new MyMessageGameFragment_ViewBinding<>(target, finder, source);
  }
}
