/*
 * Extends the base fragment binding to bind the search bar rlay_giftmain_search to mRlaySearch and
 * to send its debounced clicks to giftMainClickListner. unbind() reads the target before the base
 * unbind runs, then clears the field and removes the listener.
 */
package com.raldanor.mvp.module.gift.widget;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseFragment_ViewBinding;
import com.yx19196.yllive.R;

public class GiftMainFragment_ViewBinding<T extends GiftMainFragment> extends BaseFragment_ViewBinding<T> {
  private View mRlaySearchView;

  public GiftMainFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.rlay_giftmain_search, "field 'mRlaySearch' and method 'giftMainClickListner'");
    target.mRlaySearch = finder.castView(view, R.id.rlay_giftmain_search, "field 'mRlaySearch'", RelativeLayout.class);
    mRlaySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.giftMainClickListner(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind() so its field can still be cleared afterwards.
    T target = this.target;

    super.unbind();

    target.mRlaySearch = null;

    mRlaySearchView.setOnClickListener(null);
    mRlaySearchView = null;
  }
}
