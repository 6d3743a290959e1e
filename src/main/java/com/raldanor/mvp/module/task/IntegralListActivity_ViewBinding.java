/*
 * Looks up the activity's views in the given source, assigns them to its fields, and routes
 * back-button clicks to the activity's onClick. The base binding runs first, and unbind clears the
 * same fields so the activity no longer holds the views.
 */
package com.raldanor.mvp.module.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.raldanor.mvp.widget.XCRoundRectImageView;
import com.yx19196.yllive.R;

public class IntegralListActivity_ViewBinding<T extends IntegralListActivity> extends BaseActivity_ViewBinding<T>  {
  /**
   * Kept only so unbind can detach the click listener, since the activity has no field for this
   * view.
   */
  private View imgBackView;

  public IntegralListActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);
    // Each required lookup fails with an error naming the quoted field if the id is absent or the
    // view is of another type.
    target.mImgHead = finder.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mImgHead'", XCRoundRectImageView.class);
    target.mTvIntegral = finder.findRequiredViewAsType(source, R.id.tv_integral_num, "field 'mTvIntegral'", TextView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView_integral, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutTop = finder.findRequiredViewAsType(source, R.id.rlay_mine_top, "field 'mLayoutTop'", RelativeLayout.class);
    target.mLayoutBottom = finder.findRequiredViewAsType(source, R.id.rlay_mine_bottom, "field 'mLayoutBottom'", LinearLayout.class);
    target.mLayoutNull = finder.findRequiredViewAsType(source, R.id.layout_null, "field 'mLayoutNull'", LinearLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // The debouncing listener ignores clicks that arrive too soon after a previous one, so rapid
    // taps reach onClick once.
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

    target.mImgHead = null;
    target.mTvIntegral = null;
    target.mRecyclerView = null;
    target.mLayoutTop = null;
    target.mLayoutBottom = null;
    target.mLayoutNull = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;

  }
}
