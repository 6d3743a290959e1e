/*
 * Shows gift search results as one GiftInfoTable per row in the gh_maingift_gh_item layout.
 * notifyDataSetChanged(data) replaces mData by reference and redraws. Tapping a row opens that
 * gift's detail page.
 */
package com.raldanor.mvp.module.gift.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.mvp.module.base.BaseActivity;
import com.raldanor.mvp.module.gift.manager.IntentUtil;
import com.raldanor.mvp.module.gift.presenter.PTGiftSearchPresenter;
import com.raldanor.mvp.module.gift.table.GiftInfoTable;
import com.raldanor.mvp.module.mine.base.LeruSimpleAdapter;
import com.raldanor.mvp.module.mine.base.LeruViewHolder;
import com.raldanor.mvp.utils.FrescoUtils;
import com.yx19196.yllive.R;

import java.util.List;

public class PTGiftSearchAdapter extends LeruSimpleAdapter<GiftInfoTable> {
    PTGiftSearchPresenter mPresenter;

    public PTGiftSearchAdapter(Context mContext, PTGiftSearchPresenter presenter) {
        super(mContext);
        mPresenter = presenter;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.gh_maingift_gh_item;
    }

    @Override
    public LeruViewHolder createViewHolder(View view, int type) {
        return new GiftListHolder(view);
    }

    @Override
    public void notifyDataSetChanged(List<GiftInfoTable> data) {
        mData = data;
        notifyDataSetChanged();
    }

    class GiftListHolder extends LeruViewHolder {


        public GiftListHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void onBindView(int position) {
            super.onBindView(position);
            SimpleDraweeView icon = findViewById(R.id.iv_bbx_gift_logo);
            // This icon exists in the layout but is hidden on every bind, so search rows never
            // show it.
            ImageView lt_icon = findViewById(R.id.iv_giftsearch_lt_icon);

            TextView gameName = findViewById(R.id.tv_bbx_gift_game_name);
            TextView giftNum = findViewById(R.id.tv_game_type);
            TextView endTime = findViewById(R.id.tv_game_service_name);
            TextView view = findViewById(R.id.tv_gift_get);
            lt_icon.setVisibility(View.GONE);
            // The slots named for game type and service name are filled here with the gift's
            // number and content.
            GiftInfoTable bean = mData.get(position);
            FrescoUtils.loadRoundIcon8(mContext, bean.getGame_log(), icon);
            gameName.setText("" + bean.getGift_name());
            // Concatenating with "" makes setText take the number as text rather than as a
            // resource id.
            giftNum.setText("" + bean.getGift_number());
            endTime.setText("" + bean.getGift_content());


        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            // The gift is looked up by mPosition. Its own game kind is passed along because search
            // results can span several kinds.
            GiftInfoTable bean = mData.get(mPosition);
            IntentUtil.toGiftInfoActivity((BaseActivity) mContext, 0, bean.getGift_id(), bean.getGame_kind());
        }
    }
}
