/*
 * Drives a gift screen built on LeruTopAdapter with two kinds of rows. A top holder hosts a nested
 * RecyclerView of featured gifts. List holders each show one game. notifyDataSetChanged(dataTop,
 * data, giftInfoTable) hands the data to setData and then redraws. Both holders read the outer
 * adapter's mDataTop and mData when they bind and when they are tapped, so those fields are the
 * state they share. A featured-gift tap opens gift details under this adapter's game kind, and a
 * game-row tap opens that game's gift list.
 */
package com.raldanor.mvp.module.gift.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.mvp.module.base.BaseActivity;
import com.raldanor.mvp.module.gift.manager.IntentUtil;
import com.raldanor.mvp.module.gift.presenter.MainGiftSYPresenter;
import com.raldanor.mvp.module.gift.table.GiftGameInfoTable;
import com.raldanor.mvp.module.gift.table.GiftInfoTable;
import com.raldanor.mvp.module.mine.base.LeruTopAdapter;
import com.raldanor.mvp.module.mine.base.LeruViewHolder;
import com.raldanor.mvp.utils.FrescoUtils;
import com.raldanor.mvp.widget.recycleview.DividerItemDecoration;
import com.yx19196.yllive.R;

import java.util.List;

public class PTGiftMainAdapter extends LeruTopAdapter<GiftGameInfoTable, List<GiftInfoTable>> {
    /**
     * Fixed at construction and passed on when a featured gift is opened.
     */
    private String mGameKind;
    MainGiftSYPresenter mPresenter;

    public PTGiftMainAdapter(Context mContext, String gameKind, MainGiftSYPresenter presenter) {
        super(mContext);
        mGameKind = gameKind;
        mPresenter = presenter;
    }

    @Override
    public int getLayoutTopId(int position) {
        return R.layout.holder_pt_maingift_top;
    }

    @Override
    public int getLayoutListId(int position) {
        return R.layout.maingift_holder_lastgift_item;
    }

    @Override
    public LeruViewHolder createViewTopHolder(View view, int type) {
        return new GiftTopHolder(view);
    }

    @Override
    public LeruViewHolder createViewListHolder(View view, int type) {
        return new GiftListHolder(view);
    }

    @Override
    public void notifyDataSetChanged(List<GiftInfoTable> dataTop, List<GiftGameInfoTable> data, GiftGameInfoTable giftInfoTable) {
        setData(dataTop, data, giftInfoTable);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(LeruViewHolder holder, int position) {

        // Binding is skipped only when both lists are null; otherwise the holder's class picks
        // which bind runs.
        if (mData != null || mDataTop != null) {
            if (holder instanceof GiftTopHolder) {
                ((GiftTopHolder) holder).onBindView(position);
            } else if (holder instanceof GiftListHolder) {
                holder.onBindView(position);
            }
        }
    }

    class GiftTopHolder extends LeruViewHolder {
        PTHolderGiftTopAdapter adapter;

        public GiftTopHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(int position) {
            super.onBindView(position);
            RecyclerView rvList = findViewById(R.id.gift_recylerview);
            RelativeLayout bodyRM = findViewById(R.id.body_temp_03);
            LinearLayout bodyPT = findViewById(R.id.body_temp_02);
            // The featured block is shown only when there is at least one top gift.
            if (mDataTop != null && mDataTop.size() != 0) {
                bodyRM.setVisibility(View.VISIBLE);
            } else {
                bodyRM.setVisibility(View.GONE);
            }


            // a single entry without name and id is an empty placeholder, so the section stays hidden
            if (mData != null && mData.size() != 0) {
                if (mData.size() == 1) {
                    GiftGameInfoTable table = mData.get(0);
                    if (table.getGame_name() == null && table.getGame_id() == 0) {
                        bodyPT.setVisibility(View.GONE);
                    } else {
                        bodyPT.setVisibility(View.VISIBLE);
                    }
                } else {
                    bodyPT.setVisibility(View.VISIBLE);
                }
            } else {
                bodyPT.setVisibility(View.GONE);
            }

            // The nested adapter, divider and layout manager are set up once per holder.
            // RecyclerView keeps every decoration added, so repeating this on each bind would
            // stack dividers. Later binds only hand over the current mDataTop.
            if (adapter == null) {
                adapter = new PTHolderGiftTopAdapter(mDataTop, mPresenter);
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                        mContext, 1);
                dividerItemDecoration.setDivider(R.drawable.background_divider);
                rvList.addItemDecoration(dividerItemDecoration);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                rvList.setLayoutManager(mLayoutManager);
                rvList.setAdapter(adapter);
                adapter.notifyDataSetChanged(mDataTop);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position here belongs to the nested list, so it indexes mDataTop
                        // directly. The list is read at tap time, so data set later through
                        // setData is used.
                        IntentUtil.toGiftInfoActivity((BaseActivity) mContext, 0, mDataTop.get(position).getGift_id(), mGameKind);

                    }
                });
            } else {
                adapter.notifyDataSetChanged(mDataTop);
            }


        }


        public void initData(List<GiftInfoTable> list) {
        }


        @Override
        public void onClick(View v) {
            super.onClick(v);

        }
    }

    class GiftListHolder extends LeruViewHolder {


        public GiftListHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void onBindView(int position) {
            super.onBindView(position);
            SimpleDraweeView icon = findViewById(R.id.iv_bbx_gift_logo);
            TextView gameName = findViewById(R.id.tv_bbx_gift_game_name);
            TextView giftNum = findViewById(R.id.tv_game_type);
            TextView endTime = findViewById(R.id.tv_game_service_name);
            TextView view = findViewById(R.id.tv_gift_get);
            // Takes the game at the position that LeruTopAdapter passes to this holder.
            GiftGameInfoTable bean = mData.get(position);
            FrescoUtils.loadRoundIcon10(mContext, bean.getGame_log(), icon);
            gameName.setText("" + bean.getGame_name());
            // Concatenating the count with "" makes setText receive text rather than a number.
            giftNum.setText("" + bean.getGame_giftcnt());
            endTime.setText(bean.getType_name());


        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            // Reads the game at mPosition and opens its gift list using the game's id and name.
            IntentUtil.toGiftListActivity((BaseActivity) mContext, mData.get(mPosition).getGame_id(), mData.get(mPosition).getGame_name(), false);
        }
    }
}
