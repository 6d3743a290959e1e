/*
 * Binds GiftGameInfoTable rows, one game per row, into the layout given to the BaseQuickAdapter
 * constructor: a round icon, the game name, the gift count and the type name. Callers swap the
 * whole list through notifyDataSetChanged(data, gameKind), which replaces mData and triggers a
 * full redraw, and convert then fills each visible row.
 */
package com.raldanor.mvp.module.gift.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.mvp.module.gift.table.GiftGameInfoTable;
import com.raldanor.mvp.utils.FrescoUtils;
import com.yx19196.yllive.R;

import java.util.List;

/**
 * @Description 渠道页的首页列表
 */
public class GHGiftMainAdapter extends BaseQuickAdapter<GiftGameInfoTable, BaseViewHolder> {
    private String mGameKind;

    public GHGiftMainAdapter(List<GiftGameInfoTable> data) {
        super(R.layout.gh_maingift_holder_lastgift_item, data);
    }

    /**
     * The caller's list becomes the adapter's data by reference, and gameKind is stored next to
     * it.
     */
    public void notifyDataSetChanged(List<GiftGameInfoTable> data, String gameKind) {
        mData = data;
        mGameKind = gameKind;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftGameInfoTable bean) {

        SimpleDraweeView icon = (SimpleDraweeView) helper.getView(R.id.iv_bbx_gift_logo);

        TextView gameName = (TextView) helper.getView(R.id.tv_bbx_gift_game_name);

        TextView giftNum = (TextView) helper.getView(R.id.tv_game_type);

        TextView endTime = (TextView) helper.getView(R.id.tv_game_service_name);

        TextView view = (TextView) helper.getView(R.id.tv_gift_get);

        FrescoUtils.loadRoundIcon8(mContext, bean.getGame_log(), icon);

        // Appending "" shows a null name as the text "null" and turns a non-String count into a
        // String before setText.
        gameName.setText(bean.getGame_name() + "");
        giftNum.setText(bean.getGame_giftcnt() + "");
        // The type name goes to setText as it is, without the concatenation.
        endTime.setText(bean.getType_name());


    }
}
