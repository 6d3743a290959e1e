/*
 * Fills the banner, integral text, exchange link and task tip fields of a MallHeadView from their
 * resource ids on construction; unbind nulls the same four fields and releases the target.
 */
package com.raldanor.mvp.widget;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.raldanor.mvp.widget.convenientbanner.ConvenientBanner;
import com.yx19196.yllive.R;

public class MallHeadView_ViewBinding<T extends MallHeadView> implements Unbinder {
  protected T target;

  public MallHeadView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if its id is missing from source or the view is of another type, since
    // every one of these bindings is required.
    target.mBanner = finder.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ConvenientBanner.class);
    target.mTvIntgeral = finder.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntgeral'", TextView.class);
    target.mTvMyExchange = finder.findRequiredViewAsType(source, R.id.tv_my_exchange, "field 'mTvMyExchange'", TextView.class);
    target.mLayoutTipTask = finder.findRequiredViewAsType(source, R.id.layout_tip_task, "field 'mLayoutTipTask'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Once unbound, target is null, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.mTvIntgeral = null;
    target.mTvMyExchange = null;
    target.mLayoutTipTask = null;

    this.target = null;
  }
}
