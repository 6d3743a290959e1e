/*
 * Binds the gift and voucher radio buttons from the activity layout after the base binding runs,
 * and clears them on unbind. Both lookups are required, so a missing id or a view of the wrong
 * type fails at bind time.
 */
package com.raldanor.mvp.module.mine.widget;

import android.widget.RadioButton;

import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.yx19196.yllive.R;

public class BaiBaoxActivity_ViewBinding<T extends BaiBaoxActivity> extends BaseActivity_ViewBinding<T> {
  public BaiBaoxActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mRbGift = finder.findRequiredViewAsType(source, R.id.rbtn_bbx_gift, "field 'mRbGift'", RadioButton.class);
    target.mRbVoucher = finder.findRequiredViewAsType(source, R.id.rbtn_bbx_voucher, "field 'mRbVoucher'", RadioButton.class);
  }

  @Override
  public void unbind() {
    // Takes a local copy of target before the base unbind, so the two fields are nulled on that
    // copy.
    T target = this.target;
    super.unbind();

    target.mRbGift = null;
    target.mRbVoucher = null;
  }
}
