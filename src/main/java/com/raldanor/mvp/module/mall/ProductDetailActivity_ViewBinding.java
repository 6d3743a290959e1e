/*
 * Binds ProductDetailActivity's views. The constructor runs the base binding, then finds each
 * required view by id, casts it into the activity's field, and attaches debounced click listeners
 * that forward to the activity's onClick. The two clicked views are also kept here so unbind can
 * detach their listeners after clearing the fields.
 */
package com.raldanor.mvp.module.mall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.raldanor.mvp.widget.convenientbanner.ConvenientBanner;
import com.yx19196.yllive.R;

public class ProductDetailActivity_ViewBinding<T extends ProductDetailActivity> extends BaseActivity_ViewBinding<T> {
  private View exchangeView;
  /**
   * The back button has no field on the activity, so this is its only reference, kept so unbind
   * can remove its listener.
   */
  private View backView;

  public ProductDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mBanner = finder.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ConvenientBanner.class);
    target.mTvProductName = finder.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvTntegral = finder.findRequiredViewAsType(source, R.id.tv_product_integral, "field 'mTvTntegral'", TextView.class);
    target.mTvProductDes = finder.findRequiredViewAsType(source, R.id.tv_product_des, "field 'mTvProductDes'", TextView.class);
    View view;
    // The exchange button is looked up once and serves as both the mTvExchange field and a click
    // target; the description names both uses for the error text if the view is missing.
    view = finder.findRequiredView(source, R.id.bt_exchange, "field 'mTvExchange' and method 'onClick'");
    target.mTvExchange = finder.castView(view, R.id.bt_exchange, "field 'mTvExchange'", TextView.class);
    exchangeView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mScrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mLayotuBottom = finder.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayotuBottom'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before super.unbind, so the clearing below acts on this binding's activity whatever
    // the base class does with its own reference.
    T target = this.target;

    super.unbind();

    target.mBanner = null;
    target.mTvProductName = null;
    target.mTvTntegral = null;
    target.mTvProductDes = null;
    target.mTvExchange = null;
    target.mScrollView = null;
    target.mLayotuBottom = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
