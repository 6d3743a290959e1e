/*
 * Binds the ConvenientBanner with id banner to the holder's mBanner field and nulls it on unbind.
 * Calling unbind a second time throws IllegalStateException.
 */
package com.raldanor.mvp.module.gift.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.raldanor.mvp.widget.convenientbanner.ConvenientBanner;
import com.yx19196.yllive.R;

public class GiftTopBannerHolder_ViewBinding<T extends GiftTopBannerHolder> implements Unbinder {
  protected T target;

  @SuppressWarnings("unchecked")
  public GiftTopBannerHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is absent or is not a ConvenientBanner.
    target.mBanner = finder.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ConvenientBanner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;

    this.target = null;
  }
}
