/*
 * Fills HeadSelectDialog's camera and pick-photo text views from the source layout and routes a
 * tap on each to its own handler, selectCamera or selectPickphoto. Both views are required, so
 * binding fails if the layout lacks either id. The views are also kept in fields here so that
 * unbind can detach their listeners after it clears the dialog's references.
 */
package com.raldanor.mvp.module.mine.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseDialogFragment_ViewBinding;
import com.yx19196.yllive.R;

public class HeadSelectDialog_ViewBinding<T extends HeadSelectDialog> extends BaseDialogFragment_ViewBinding<T> {
  private View view2131690097;

  private View view2131690098;

  public HeadSelectDialog_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_camera, "field 'tvCamera' and method 'selectCamera'");
    target.tvCamera = finder.castView(view, R.id.tv_camera, "field 'tvCamera'", TextView.class);
    view2131690097 = view;
    // A tap that arrives before the debouncing listener has re-enabled itself on the main thread
    // is dropped, so one quick double tap reports the choice once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCamera(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pickphoto, "field 'tvPickphoto' and method 'selectPickphoto'");
    target.tvPickphoto = finder.castView(view, R.id.tv_pickphoto, "field 'tvPickphoto'", TextView.class);
    view2131690098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPickphoto(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tvCamera = null;
    target.tvPickphoto = null;

    view2131690097.setOnClickListener(null);
    view2131690097 = null;
    view2131690098.setOnClickListener(null);
    view2131690098 = null;
  }
}
