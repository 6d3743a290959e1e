/*
 * Binds FeatureDetailActivity's views for ButterKnife after the base binding has run. It looks up
 * the recycler view, the img_back_befor image and the title layout by id and stores them on the
 * activity. Both back views send their clicks to the activity's onClick. unbind later clears those
 * fields and detaches both listeners.
 */
package com.raldanor.mvp.module.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.yx19196.yllive.R;

public class FeatureDetailActivity_ViewBinding<T extends FeatureDetailActivity> extends BaseActivity_ViewBinding<T> {
  private View imgBackBeforView;

  private View imgBackView;

  public FeatureDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listview_feature, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // img_back_befor is both a field and a click target, so one lookup returns a plain View that
    // is then cast for the field and kept for unbind.
    view = finder.findRequiredView(source, R.id.img_back_befor, "field 'mImgBackBefor' and method 'onClick'");
    target.mImgBackBefor = finder.castView(view, R.id.img_back_befor, "field 'mImgBackBefor'", ImageView.class);
    imgBackBeforView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutTitlel = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitlel'", RelativeLayout.class);
    // img_back gets only a click listener and no activity field, so imgBackView is the sole
    // reference unbind can use to detach it.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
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
    T target = this.target;

    super.unbind();

    target.mRecyclerView = null;
    target.mImgBackBefor = null;
    target.mLayoutTitlel = null;

    imgBackBeforView.setOnClickListener(null);
    imgBackBeforView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
