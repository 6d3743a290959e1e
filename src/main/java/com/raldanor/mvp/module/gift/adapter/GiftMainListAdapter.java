/*
 * Binds each GiftGameInfoTable to one row of the maingift_holder_lastgift_item layout. The game
 * logo is loaded rounded through FrescoUtils, and the game name, gift count and type name fill
 * three text views. notifyDataSetChanged(data, GameKind) swaps in a new list and kind, then
 * redraws every row.
 */
package com.raldanor.mvp.module.gift.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.mvp.module.gift.table.GiftGameInfoTable;
import com.raldanor.mvp.utils.FrescoUtils;
import com.yx19196.yllive.R;

import java.util.List;

public class GiftMainListAdapter extends BaseQuickAdapter<GiftGameInfoTable, BaseViewHolder> {
    private String mGameKind;

    public GiftMainListAdapter(int layoutResId, @Nullable List<GiftGameInfoTable> data) {
        super(R.layout.maingift_holder_lastgift_item, data);
    }

    public GiftMainListAdapter(@Nullable List<GiftGameInfoTable> data) {
        super(R.layout.maingift_holder_lastgift_item, data);
    }


    public void notifyDataSetChanged(List<GiftGameInfoTable> data, String GameKind) {
        // Only the reference is stored, so later edits to the caller's list appear on the next
        // redraw.
        mData = data;
        mGameKind = GameKind;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftGameInfoTable bean) {
        SimpleDraweeView icon = helper.getView(R.id.iv_bbx_gift_logo);
        TextView gameName = helper.getView(R.id.tv_bbx_gift_game_name);
        TextView giftNum = helper.getView(R.id.tv_game_type);
        TextView endTime = helper.getView(R.id.tv_game_service_name);
        TextView view = helper.getView(R.id.tv_gift_get);
        FrescoUtils.loadRoundIcon10(mContext, bean.getGame_log(), icon);
        // Concatenating with "" turns any value into text before it reaches setText.
        gameName.setText("" + bean.getGame_name());
        giftNum.setText("" + bean.getGame_giftcnt());
        endTime.setText(bean.getType_name());

    }

}
