/*
 * Binds a NewsSecondActivity's views. The constructor runs the base binding, then looks up each
 * required view in source by id and stores it in a target field, wiring a debounced click on the
 * bottom layout to target.onClick. unbind reverses this by clearing those fields and the listener,
 * so it relies on the constructor having completed.
 */
package com.raldanor.mvp.module.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.raldanor.mvp.widget.DownloadProgressButton;
import com.raldanor.mvp.widget.widget.web.ProgressWebView;
import com.yx19196.yllive.R;

public class NewsSecondActivity_ViewBinding<T extends NewsSecondActivity> extends BaseActivity_ViewBinding<T> {
  private View layoutBottomView;

  public NewsSecondActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mWebView = finder.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", ProgressWebView.class);
    target.layoutContent = finder.findRequiredViewAsType(source, R.id.swipe, "field 'layoutContent'", RelativeLayout.class);
    View view;
    // One lookup serves both the field and the click listener, so the message names both for the
    // failure report if the id is missing.
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutBottom' and method 'onClick'");
    target.mLayoutBottom = finder.castView(view, R.id.layout_bottom, "field 'mLayoutBottom'", RelativeLayout.class);
    // Kept so unbind can detach the listener from this exact view.
    layoutBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtDownload = finder.findRequiredViewAsType(source, R.id.bt_download, "field 'mBtDownload'", DownloadProgressButton.class);
    target.mImgIcon = finder.findRequiredViewAsType(source, R.id.img_game_image, "field 'mImgIcon'", SimpleDraweeView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvName'", TextView.class);
    target.mTvDes = finder.findRequiredViewAsType(source, R.id.tv_game_des, "field 'mTvDes'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the fields below are cleared on the same target.
    T target = this.target;

    super.unbind();

    target.mWebView = null;
    target.layoutContent = null;
    target.mLayoutBottom = null;
    target.mBtDownload = null;
    target.mImgIcon = null;
    target.mTvName = null;
    target.mTvDes = null;

    // The anonymous listener captures target, so removing it stops this view from holding the
    // activity.
    layoutBottomView.setOnClickListener(null);
    layoutBottomView = null;
  }
}
