/*
 * Search-result list built on LeruSimpleAdapter. getLayoutId returns one row layout.
 * createViewHolder wraps each inflated row in a TestHoler, whose onBindView looks up the icon,
 * corner icon, name, remaining-count and content views for its position.
 * notifyDataSetChanged(data) replaces the backing list and refreshes.
 */
package com.raldanor.mvp.module.gift.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldanor.mvp.module.gift.table.GiftInfoTable;
import com.raldanor.mvp.module.mine.base.LeruSimpleAdapter;
import com.raldanor.mvp.module.mine.base.LeruViewHolder;
import com.yx19196.yllive.R;

import java.util.List;

public class GhGiftSearchAdapter extends LeruSimpleAdapter<GiftInfoTable> {

    public GhGiftSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        // viewType is not consulted, so every row uses this layout.
        return R.layout.gh_activity_giftsearch_item;
    }

    @Override
    public LeruViewHolder createViewHolder(View itemView, int viewType) {
        return new TestHoler(itemView);
    }

    @Override
    public void notifyDataSetChanged(List<GiftInfoTable> data) {
        mData = data;
        notifyDataSetChanged();
    }


    class TestHoler extends LeruViewHolder {

        public TestHoler(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(int position) {
            // The base bind runs first, before this row's views are looked up.
            super.onBindView(position);
            ImageView icon = (ImageView) findViewById(R.id.iv_giftsearch_icon);
            ImageView lt_icon = (ImageView) findViewById(R.id.iv_giftsearch_lt_icon);
            TextView name = (TextView) findViewById(R.id.tv_giftsearch_name);
            TextView numleft = (TextView) findViewById(R.id.tv_giftsearch_leftnum);
            TextView giftcontent = (TextView) findViewById(R.id.tv_giftsearch_content);

        }

        @Override
        public void onClick(View v) {
            // A click goes only to the base holder's handling.
            super.onClick(v);
        }
    }
}
