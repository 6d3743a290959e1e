/*
 * Binds a SelectDataDialog's confirm and cancel buttons from the source and fails if either id is
 * missing; unbind sets both to null after the base unbind.
 */
package com.raldanor.mvp.module.mine.dialog;

import android.widget.Button;

import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseDialogFragment_ViewBinding;
import com.yx19196.yllive.R;

public class SelectDataDialog_ViewBinding<T extends SelectDataDialog> extends BaseDialogFragment_ViewBinding<T> {
  public SelectDataDialog_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.btnConfirm = finder.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.btnCancel = finder.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
  }

  @Override
  public void unbind() {
    // Captured first so the buttons can still be cleared after super.unbind.
    T target = this.target;
    super.unbind();

    target.btnConfirm = null;
    target.btnCancel = null;
  }
}
