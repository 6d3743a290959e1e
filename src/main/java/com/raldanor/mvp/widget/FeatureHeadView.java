/*
 * Header view that inflates its own layout into itself, binds an image view and a text view with
 * ButterKnife, and lets callers fill both through setData. Construction always runs init, so the
 * layout returned by attachLayoutRes is inflated before any data arrives.
 */
package com.raldanor.mvp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.mvp.utils.FrescoUtils;
import com.yx19196.yllive.R;
import com.zhy.autolayout.AutoLinearLayout;

public class FeatureHeadView extends AutoLinearLayout {
    @BindView(R.id.img_feature_picture)
    SimpleDraweeView mImgIcon;

    @BindView(R.id.tv_title_befor)
    TextView mTvBefor;
    private Context mContext;

    public FeatureHeadView(Context context) {
        this(context, null);
    }

    public FeatureHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public int attachLayoutRes() {
        return R.layout.view_head_feature_datail;
    }

    private void init() {
        View.inflate(mContext, attachLayoutRes(), this);
        // Binding must follow the inflate above, because ButterKnife looks up the children that
        // call adds.
        ButterKnife.bind(this);
    }

    public void setData(String pic, String title) {
        FrescoUtils.loadRect(mContext, pic, mImgIcon);
        mTvBefor.setText(title);
    }
}
