package com.raldanor.mvp.module.mine.widget;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.yx19196.yllive.R;

public class GHAddEditAddressActivity_ViewBinding<T extends GHAddEditAddressActivity> extends BaseActivity_ViewBinding<T> {
  public GHAddEditAddressActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mEtName = finder.findRequiredViewAsType(source, R.id.et_addaddress_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = finder.findRequiredViewAsType(source, R.id.et_addaddress_phone, "field 'mEtPhone'", EditText.class);
    target.mEtArea1 = finder.findRequiredViewAsType(source, R.id.et_addaddress_area1, "field 'mEtArea1'", EditText.class);
    target.mEtArea2 = finder.findRequiredViewAsType(source, R.id.et_addaddress_area2, "field 'mEtArea2'", EditText.class);
    target.mTvCommit = finder.findRequiredViewAsType(source, R.id.tv_addaddress_commit, "field 'mTvCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtArea1 = null;
    target.mEtArea2 = null;
    target.mTvCommit = null;
  }
}
