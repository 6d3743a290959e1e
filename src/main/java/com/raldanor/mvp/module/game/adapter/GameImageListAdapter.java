/*
 * Shows a list of image address strings, one per row, by inflating one item layout and handing
 * each string to FrescoUtils.loadRect for that row's picture view.
 */
package com.raldanor.mvp.module.game.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.mvp.utils.FrescoUtils;
import com.yx19196.yllive.R;

import java.util.ArrayList;

public class GameImageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GameImageListAdapter(ArrayList<String> data) {
        super(R.layout.adapter_item_game_datail_description, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // The cast assumes the view with id img_picture in the row layout is a SimpleDraweeView.
        SimpleDraweeView mImgIcon = (SimpleDraweeView) holder.getView(R.id.img_picture);
        FrescoUtils.loadRect(mContext, item, mImgIcon);
    }
}
