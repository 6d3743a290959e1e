/*
 * Binds SplashActivity's views and click handling. The constructor finds each required view by id,
 * casts it to the field's type and assigns it to the target. Clicks on the skip button and the
 * splash image go through debouncing listeners to target.onClick. The two clickable views are kept
 * so unbind can remove their listeners after nulling the target's fields.
 */
package com.yx19196.yllive;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.raldanor.mvp.widget.SimpleButton;

public class SplashActivity_ViewBinding<T extends SplashActivity> extends BaseActivity_ViewBinding<T> {


  private View sbSkipView;
  private View imgSplashView;

  public SplashActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // The description string names the field and method in the error raised if the view is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.sb_skip, "field 'mSbSkip' and method 'onClick'");
    target.mSbSkip = finder.castView(view, R.id.sb_skip, "field 'mSbSkip'", SimpleButton.class);
    sbSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.img_splash, "field 'mImgSplash' and method 'onClick'");
    target.mImgSplash = finder.castView(view, R.id.img_splash, "field 'mImgSplash'", ImageView.class);
    imgSplashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.layuotContent = finder.findRequiredViewAsType(source, R.id.content_panel_splash, "field 'layuotContent'", LinearLayout.class);
    target.mImgGuild = finder.findRequiredViewAsType(source, R.id.img_guild, "field 'mImgGuild'", ImageView.class);
  }

  @Override public void unbind() {
    // Taken into a local before super.unbind() runs, and used afterward to clear the fields.
    T target = this.target;

    super.unbind();


    target.mSbSkip = null;
    target.mImgSplash = null;
    target.layuotContent = null;
    target.mImgGuild = null;

    // Removing the listeners drops their reference to the target activity.
    sbSkipView.setOnClickListener(null);
    sbSkipView = null;
    imgSplashView.setOnClickListener(null);
    imgSplashView = null;
  }
}
