/*
 * Gift-centre home list with two fixed rows built from one MainGiftBean. getItemViewType maps
 * position 0 to TYPE_BANNER and position 1 to TYPE_LAST_GIFT. onCreateViewHolder inflates the
 * matching layout and holder. onBindViewHolder picks by holder class and hands the banner holder
 * the slide gifts and the latest-gift holder the gift games. notifyDataSetChanged(bean) replaces
 * the bean and rebinds both rows.
 */
package com.raldanor.mvp.module.gift.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.module.base.BaseRecyclerViewHolder;
import com.raldanor.mvp.module.gift.holder.GiftLastHolder;
import com.raldanor.mvp.module.gift.holder.GiftTopBannerHolder;
import com.raldanor.mvp.module.gift.table.bean.MainGiftBean;
import com.yx19196.yllive.R;

/**
 * @Description 礼包中心 的adapter
 */
public class GiftMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used as view-type keys; the code only relies on the two being distinct.
     */
    public static final int TYPE_BANNER = 0XFF01;
    public static final int TYPE_LAST_GIFT = 0XFF02;

    private Context context;
    /**
     * Can be null. Binding then skips until a bean is supplied.
     */
    private MainGiftBean mData;

    public GiftMainAdapter(Context context, MainGiftBean data) {
        this.context = context;
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Starts null and is set by one of the two cases below.
        BaseRecyclerViewHolder holder = null;
        switch (viewType) {
            case TYPE_BANNER:
                // attachToRoot is false, so the parent only provides layout params and
                // RecyclerView does the attaching.
                holder = new GiftTopBannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.maingift_holder_topbanner, parent, false));
                break;
            case TYPE_LAST_GIFT:
                holder = new GiftLastHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.maingift_holder_lastgift, parent, false));
                break;

            default:
                Logger.d("error", "viewholder is null");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With a null bean, nothing is bound and the holders keep their current content until
        // notifyDataSetChanged(bean) brings data.
        if (null != mData) {
            if (holder instanceof GiftTopBannerHolder) {
                ((GiftTopBannerHolder) holder).initList(mData.getSlide_gifts());
            } else if (holder instanceof GiftLastHolder) {
                ((GiftLastHolder) holder).initList(mData.getGift_games());
            }
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at two regardless of mData, so both rows exist even before data arrives.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, position 0 sets TYPE_BANNER and position 1 sets TYPE_LAST_GIFT.
        // getItemCount keeps positions within these two.
        int type = 0;
        switch (position) {
            case 0:
                type = TYPE_BANNER;
                break;
            case 1:
                type = TYPE_LAST_GIFT;
                break;
        }
        return type;
    }


    public void notifyDataSetChanged(MainGiftBean mainGiftTable) {
        // The new bean is kept by reference and both rows are rebound from it.
        mData = mainGiftTable;
        notifyDataSetChanged();
    }


}
