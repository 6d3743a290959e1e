/*
 * Finds the address dialog's three WheelView pickers and its confirm and cancel buttons in the
 * source and stores them on the target. Each lookup is required, so a missing id makes the bind
 * fail. unbind calls the base unbind first and then sets the same five fields to null.
 */
package com.raldanor.mvp.module.mine.dialog;

import android.widget.Button;

import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseDialogFragment_ViewBinding;
import com.raldanor.mvp.widget.selectzoneutils.WheelView;
import com.yx19196.yllive.R;

public class SelectAddressDialog_ViewBinding<T extends SelectAddressDialog> extends BaseDialogFragment_ViewBinding<T> {
  public SelectAddressDialog_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.wvProvince = finder.findRequiredViewAsType(source, R.id.wheelcity_country, "field 'wvProvince'", WheelView.class);
    target.city = finder.findRequiredViewAsType(source, R.id.wheelcity_city, "field 'city'", WheelView.class);
    target.ccity = finder.findRequiredViewAsType(source, R.id.wheelcity_ccity, "field 'ccity'", WheelView.class);
    target.btnConfirm = finder.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.btnCancel = finder.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before super.unbind, so the fields can still be reached if the base unbind
    // clears this.target.
    T target = this.target;
    super.unbind();

    target.wvProvince = null;
    target.city = null;
    target.ccity = null;
    target.btnConfirm = null;
    target.btnCancel = null;
  }
}
