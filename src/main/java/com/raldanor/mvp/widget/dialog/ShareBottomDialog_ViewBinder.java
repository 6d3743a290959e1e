/*
 * ButterKnife binder that passes the dialog, finder and source to ShareBottomDialog_ViewBinding
 * and returns that object as the Unbinder.
 */
package com.raldanor.mvp.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareBottomDialog_ViewBinder implements ViewBinder<ShareBottomDialog> {
  @Override
  public Unbinder bind(Finder finder, ShareBottomDialog target, Object source) {
    return new ShareBottomDialog_ViewBinding<>(target, finder, source);
  }
}
