/*
 * Binds the voucher fragment's views after the base binding has bound its own: the list, the get
 * button and the voucher key field are looked up in the source and assigned to the fragment. The
 * button also gets a debouncing click listener that calls getVoucher. unbind clears the three
 * fields and detaches that listener, so it must follow the constructor.
 */
package com.raldanor.mvp.module.mine.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseFragment_ViewBinding;
import com.yx19196.yllive.R;

public class BaibaoxVoucherFragment_ViewBinding<T extends BaibaoxVoucherFragment>
    extends BaseFragment_ViewBinding<T> {
  /**
   * Keeps the button view so unbind can remove its click listener even after the target's field is
   * nulled.
   */
  private View mTvGetView;

  public BaibaoxVoucherFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mRvList = finder.findRequiredViewAsType(source, R.id.rv_voucher_list, "field 'mRvList'", RecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_get, "field 'mTvGet' and method 'getVoucher'");
    target.mTvGet = finder.castView(view, R.id.tv_get, "field 'mTvGet'", TextView.class);
    mTvGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVoucher(p0);
      }
    });
    target.mEtVoucher = finder.findRequiredViewAsType(source, R.id.et_voucher_key, "field 'mEtVoucher'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mRvList = null;
    target.mTvGet = null;
    target.mEtVoucher = null;

    mTvGetView.setOnClickListener(null);
    mTvGetView = null;
  }
}
