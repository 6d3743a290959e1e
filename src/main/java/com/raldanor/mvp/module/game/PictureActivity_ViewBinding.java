/*
 * Connects a PictureActivity to its layout. It fills the banner and title-bar fields, and routes
 * the back image's clicks, through a debouncing listener, to the activity's onClick. unbind clears
 * those fields and detaches the listener.
 */
package com.raldanor.mvp.module.game;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.raldanor.mvp.widget.convenientbanner.ConvenientBanner;
import com.yx19196.yllive.R;

public class PictureActivity_ViewBinding<T extends PictureActivity> extends BaseActivity_ViewBinding<T> {
  private View imgBackView;

  public PictureActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails when the id is missing or has another type. The quoted label
    // names the field in that error.
    target.mBanner = finder.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ConvenientBanner.class);
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The target is read into a local before the base unbind runs. The fields are then cleared and
   * the click listener is removed, so the back view no longer refers to the activity.
   */
  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.mBanner = null;
    target.layoutTitle = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
