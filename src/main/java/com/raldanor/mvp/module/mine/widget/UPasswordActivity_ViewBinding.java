/*
 * Binds the password screen's views onto UPasswordActivity fields and clears them again. The
 * constructor first lets BaseActivity_ViewBinding bind the shared views, then looks up nine views
 * by resource id and stores each, as its declared type, in a target field; unbind nulls them after
 * the base class has run.
 */
package com.raldanor.mvp.module.mine.widget;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.raldanor.mvp.widget.TimeRunView;
import com.yx19196.yllive.R;

public class UPasswordActivity_ViewBinding<T extends UPasswordActivity> extends BaseActivity_ViewBinding<T> {
  public UPasswordActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // The quoted text names the field in the exception raised when this id is missing or has
    // another view type.
    target.mBodyCode = finder.findRequiredViewAsType(source, R.id.temp_01, "field 'mBodyCode'", RelativeLayout.class);
    target.mEtCode = finder.findRequiredViewAsType(source, R.id.et_phone_code, "field 'mEtCode'", EditText.class);
    target.mEtPsdOld = finder.findRequiredViewAsType(source, R.id.et_pasd_old, "field 'mEtPsdOld'", EditText.class);
    target.mEtPsdNew = finder.findRequiredViewAsType(source, R.id.et_pasd_new, "field 'mEtPsdNew'", EditText.class);
    target.mEtPsdNewA = finder.findRequiredViewAsType(source, R.id.et_pasd_new_again, "field 'mEtPsdNewA'", EditText.class);
    target.mRlaySPfa = finder.findRequiredViewAsType(source, R.id.rlay_spinner_fa, "field 'mRlaySPfa'", RelativeLayout.class);
    target.mSpinner = finder.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinner'", Spinner.class);
    target.mTvSubmit = finder.findRequiredViewAsType(source, R.id.tv_useredit_commit, "field 'mTvSubmit'", TextView.class);
    target.mTimeView = finder.findRequiredViewAsType(source, R.id.view_time_run, "field 'mTimeView'", TimeRunView.class);
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind(), so these fields can still be nulled if the base
    // class drops its own reference.
    T target = this.target;

    super.unbind();

    target.mBodyCode = null;
    target.mEtCode = null;
    target.mEtPsdOld = null;
    target.mEtPsdNew = null;
    target.mEtPsdNewA = null;
    target.mRlaySPfa = null;
    target.mSpinner = null;
    target.mTvSubmit = null;
    target.mTimeView = null;
  }
}
