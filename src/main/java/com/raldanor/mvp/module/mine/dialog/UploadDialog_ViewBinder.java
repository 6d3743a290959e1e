/*
 * Creates the UploadDialog_ViewBinding that looks up the dialog's views and returns it as the
 * Unbinder.
 */
package com.raldanor.mvp.module.mine.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UploadDialog_ViewBinder implements ViewBinder<UploadDialog> {
  @Override public Unbinder bind(Finder finder, UploadDialog target, Object source) {
    return new UploadDialog_ViewBinding<>(target, finder, source);
  }
}
