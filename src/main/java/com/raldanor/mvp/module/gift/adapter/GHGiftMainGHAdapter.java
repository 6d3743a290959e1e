/*
 * Binds GiftInfoTable rows into gh_maingift_gh_item, one gift per row. The game icon field
 * supplies the picture, and the gift name, remaining number and content go into the views whose
 * ids say game name, game type and service name. notifyDataSetChanged(data, gameKind) swaps the
 * list reference and triggers a full redraw. convert then fills each visible row.
 */
package com.raldanor.mvp.module.gift.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.mvp.module.gift.table.GiftInfoTable;
import com.raldanor.mvp.utils.FrescoUtils;
import com.yx19196.yllive.R;

import java.util.List;

public class GHGiftMainGHAdapter extends BaseQuickAdapter<GiftInfoTable, BaseViewHolder> {

    private String mGameKind;

    public GHGiftMainGHAdapter(List<GiftInfoTable> data) {
        super(R.layout.gh_maingift_gh_item, data);
    }

    public void notifyDataSetChanged(List<GiftInfoTable> data,String gameKind) {
        mData = data;
        mGameKind = gameKind;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, GiftInfoTable bean) {
        SimpleDraweeView icon = (SimpleDraweeView) helper.getView(R.id.iv_bbx_gift_logo);
        ImageView lt_icon = (ImageView) helper.getView(R.id.iv_giftsearch_lt_icon);
        TextView gameName = (TextView) helper.getView(R.id.tv_bbx_gift_game_name);

        TextView giftNum = (TextView) helper.getView(R.id.tv_game_type);

        TextView endTime = (TextView) helper.getView(R.id.tv_game_service_name);

        TextView view = (TextView) helper.getView(R.id.tv_gift_get);

        // The corner icon is hidden on every bind, so a recycled row never shows it.
        lt_icon.setVisibility(View.GONE);
        FrescoUtils.loadRoundIcon8(mContext, bean.getGame_log(), icon);

        // Concatenating "" shows a null field as "null" and lets a numeric gift_number reach
        // setText as a String.
        gameName.setText(bean.getGift_name() + "");
        giftNum.setText(bean.getGift_number() + "");
        endTime.setText(bean.getGift_content()+"");


    }
}
