/*
 * Binds a TopicInfoViewHolder's picture and title fields to views looked up by id in the source,
 * and clears both fields on unbind.
 */
package com.raldanor.mvp.module.home.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yx19196.yllive.R;

public class TopicInfoViewHolder_ViewBinding<T extends TopicInfoViewHolder> implements Unbinder {
  protected T target;

  public TopicInfoViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The picture view must be a SimpleDraweeView, or the typed lookup throws when binding.
    target.mImgPic = finder.findRequiredViewAsType(source, R.id.img_feature_picture, "field 'mImgPic'", SimpleDraweeView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_feature_name, "field 'mTvName'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgPic = null;
    target.mTvName = null;

    this.target = null;
  }
}
