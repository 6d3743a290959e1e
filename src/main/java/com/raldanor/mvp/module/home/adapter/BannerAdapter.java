/*
 * Binds each GameInfo in the banner to the home banner item layout by loading its picture into the
 * layout's pageImage view through FrescoUtils; the base adapter supplies the layout id, the view
 * lookup and the context.
 */
package com.raldanor.mvp.module.home.adapter;

import android.content.Context;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.utils.FrescoUtils;
import com.raldanor.mvp.widget.banner.BannerBaseAdapter;
import com.yx19196.yllive.R;

public class BannerAdapter extends BannerBaseAdapter<GameInfo> {
    public BannerAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.adapter_item_home_banner;
    }

    @Override
    protected void convert(View convertView, GameInfo data) {
        SimpleDraweeView imageView = (SimpleDraweeView) getView(R.id.pageImage);
        FrescoUtils.loadRectRadiu13_2(mContext, data.getPic(), imageView);
    }
}
