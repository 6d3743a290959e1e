/*
 * Butter Knife binding for OrderDetailActivity. The constructor first lets the base binding run,
 * then finds each required view by id in source, casts it and stores it on the target. It also
 * wires the go-home and back views to the target's onClick. unbind runs the base unbind, nulls the
 * target's fields and removes both click listeners, so it expects to run once after construction.
 */
package com.raldanor.mvp.module.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dl7.drag.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The two clickable views are kept only so that unbind can detach their listeners.
   */
  private View tvGoHomeView;
  private View imgBackView;

  public OrderDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType throws if the view is missing or of the wrong type, and the quoted
    // text names the field in that error. Only this id uses the imported drag-library R; the rest
    // are fully qualified app ids.
    target.mScrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mImgPic = finder.findRequiredViewAsType(source, com.yx19196.yllive.R.id.img_picture, "field 'mImgPic'", SimpleDraweeView.class);
    target.mTvProductName = finder.findRequiredViewAsType(source, com.yx19196.yllive.R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvTntegral = finder.findRequiredViewAsType(source, com.yx19196.yllive.R.id.tv_product_integral, "field 'mTvTntegral'", TextView.class);
    target.mTvProductDes = finder.findRequiredViewAsType(source, com.yx19196.yllive.R.id.tv_product_des, "field 'mTvProductDes'", TextView.class);
    View view;
    // The go-home view is both a field and a click target. It is found once, cast for the field,
    // and kept uncast for unbind.
    view = finder.findRequiredView(source, com.yx19196.yllive.R.id.tv_go_home, "field 'mTvGoHome' and method 'onClick'");
    target.mTvGoHome = finder.castView(view, com.yx19196.yllive.R.id.tv_go_home, "field 'mTvGoHome'", TextView.class);
    tvGoHomeView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtOrderId = finder.findRequiredViewAsType(source, com.yx19196.yllive.R.id.et_order_id, "field 'mEtOrderId'", EditText.class);
    target.mEtWaybillId = finder.findRequiredViewAsType(source, com.yx19196.yllive.R.id.et_waybill_id, "field 'mEtWaybillId'", EditText.class);
    target.mTvStatus = finder.findRequiredViewAsType(source, com.yx19196.yllive.R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvCompany = finder.findRequiredViewAsType(source, com.yx19196.yllive.R.id.tv_waybill_company, "field 'mTvCompany'", TextView.class);
    // The back icon is bound here only for its click; no field is assigned.
    view = finder.findRequiredView(source, com.yx19196.yllive.R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Cast back to T so that this subclass's fields can be nulled.
    T target = (T) this.target;

    super.unbind();

    target.mScrollView = null;
    target.mImgPic = null;
    target.mTvProductName = null;
    target.mTvTntegral = null;
    target.mTvProductDes = null;
    target.mTvGoHome = null;
    target.mEtOrderId = null;
    target.mEtWaybillId = null;
    target.mTvStatus = null;
    target.mTvCompany = null;

    tvGoHomeView.setOnClickListener(null);
    tvGoHomeView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
