/*
 * Looks up the banner, dot row and background image in the holder's layout and stores them in its
 * fields. unbind later nulls those fields and detaches from the holder.
 */
package com.raldanor.mvp.module.home.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.raldanor.mvp.widget.banner.BannerView;
import com.yx19196.yllive.R;

public class BannerViewHolder_ViewBinding<T extends BannerViewHolder> implements Unbinder {
  protected T target;

  public BannerViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup fails if the id is missing or the view has another type, and it names the
    // quoted field in the error.
    target.mBanner = finder.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerView.class);
    target.loPageTurningPoint = finder.findRequiredViewAsType(source, R.id.loPageTurningPoint, "field 'loPageTurningPoint'", LinearLayout.class);
    target.mBannerBg = finder.findRequiredViewAsType(source, R.id.img_banner_bg, "field 'mBannerBg'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Nulling target at the end makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.loPageTurningPoint = null;
    target.mBannerBg = null;

    this.target = null;
  }
}
