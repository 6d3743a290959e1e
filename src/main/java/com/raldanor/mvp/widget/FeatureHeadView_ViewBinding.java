/*
 * Assigns the image and title views of a FeatureHeadView from their resource ids when constructed,
 * and unbind later nulls those fields and drops the target.
 */
package com.raldanor.mvp.widget;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yx19196.yllive.R;

public class FeatureHeadView_ViewBinding<T extends FeatureHeadView> implements Unbinder {
  protected T target;

  public FeatureHeadView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails if the id is absent or the view has another type; the quoted field name is only used
    // in that error message.
    target.mImgIcon = finder.findRequiredViewAsType(source, R.id.img_feature_picture, "field 'mImgIcon'", SimpleDraweeView.class);
    target.mTvBefor = finder.findRequiredViewAsType(source, R.id.tv_title_befor, "field 'mTvBefor'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIcon = null;
    target.mTvBefor = null;

    this.target = null;
  }
}
