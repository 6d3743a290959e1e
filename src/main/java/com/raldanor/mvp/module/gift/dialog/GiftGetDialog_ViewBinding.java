/*
 * Binds the dialog's title, code, copy, mine and close views to the target's fields, after the
 * base binding has handled the inherited views, and sends clicks on the last three to the target's
 * click method. The three clickable views are also kept here so that unbind() can detach their
 * listeners and drop every reference.
 */
package com.raldanor.mvp.module.gift.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseDialogFragment_ViewBinding;
import com.yx19196.yllive.R;

public class GiftGetDialog_ViewBinding<T extends GiftGetDialog> extends BaseDialogFragment_ViewBinding<T> {
  private View copyView;

  private View mineView;

  private View closeView;

  public GiftGetDialog_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.mTvGetTitle = finder.findRequiredViewAsType(source, R.id.tv_gift_get_title, "field 'mTvGetTitle'", TextView.class);
    target.mTvCode = finder.findRequiredViewAsType(source, R.id.tv_gift_get_code, "field 'mTvCode'", TextView.class);
    // The view is found once and then cast, so the object stored in the field is the same one that
    // gets the listener; a missing id or wrong type makes binding fail.
    view = finder.findRequiredView(source, R.id.tv_gift_get_copy, "field 'mTvCopy' and method 'click'");
    target.mTvCopy = finder.castView(view, R.id.tv_gift_get_copy, "field 'mTvCopy'", TextView.class);
    copyView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a rapid double tap runs click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gift_get_mine, "field 'mTvMine' and method 'click'");
    target.mTvMine = finder.castView(view, R.id.tv_gift_get_mine, "field 'mTvMine'", TextView.class);
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_gift_get_close, "field 'mImgClose' and method 'click'");
    target.mImgClose = finder.castView(view, R.id.img_gift_get_close, "field 'mImgClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind(), so its fields can still be nulled below even if
    // the base unbind clears its own reference.
    T target = this.target;
    super.unbind();

    target.mTvGetTitle = null;
    target.mTvCode = null;
    target.mTvCopy = null;
    target.mTvMine = null;
    target.mImgClose = null;

    copyView.setOnClickListener(null);
    copyView = null;
    mineView.setOnClickListener(null);
    mineView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
