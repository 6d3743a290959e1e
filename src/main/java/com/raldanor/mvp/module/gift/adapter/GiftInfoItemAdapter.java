/*
 * Drives a RecyclerView from a single GiftInfoBean whose same-game gift list supplies every row,
 * and each row's item type picks a header holder, a gift row holder or a load-more footer. Both
 * gift holders get the presenter. showFootView and hideFootView add or drop a trailing type-3 row
 * in that same list, so the footer is an ordinary data item counted by getItemCount.
 */
package com.raldanor.mvp.module.gift.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.module.gift.holder.GiftInfoListHolder;
import com.raldanor.mvp.module.gift.holder.GiftInfoTopHolder;
import com.raldanor.mvp.module.gift.presenter.GiftInfoPresenter;
import com.raldanor.mvp.module.gift.table.GiftInfoTable;
import com.raldanor.mvp.module.gift.table.bean.GiftInfoBean;
import com.raldanor.mvp.widget.loadmore.CustomLoadMoreView;
import com.yx19196.yllive.R;

public class GiftInfoItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes, chosen in getItemViewType from each row's item type rather than from its
     * position.
     */
    public static final int TYPE_TOP = 0XFF01;
    public static final int TYPE_LIST = 0XFF02;
    public static final int TYPE_MORE = 0XFF03;

    private Context mContext;
    private GiftInfoBean mData;
    /**
     * Starts true and is then set by showFootView and hideFootView.
     */
    private boolean mShowFooter=true;
    private GiftInfoPresenter mPresenter;

    public GiftInfoItemAdapter(Context context, GiftInfoBean data, GiftInfoPresenter presenter) {
        mContext = context;
        mData = data;
        mPresenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_TOP:
                holder = new GiftInfoTopHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_info_top_holder, parent, false), mPresenter);
                break;
            case TYPE_LIST:
                holder = new GiftInfoListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_info_list_holder, parent, false), mPresenter);
                break;
            case TYPE_MORE:
                //显示 上拉加载
                View view = LayoutInflater.from(mContext).inflate(new CustomLoadMoreView().getLayoutId(), null);
                // Inflating without a parent leaves the view with no layout params, so full width
                // and wrapped height are set here.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder = new FooterViewHolder(view);
                break;
            default:
                Logger.d("error", "viewholder is null");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders bind nothing. Gift rows index the same list by position, because the
        // header and footer rows are entries in it too.
        if (null != mData) {
            if (holder instanceof GiftInfoTopHolder) {
                ((GiftInfoTopHolder) holder).initView(mData);
            } else if (holder instanceof GiftInfoListHolder) {
                ((GiftInfoListHolder) holder).initList(mData.getSame_game_gifts().get(position), mData.getGift().getGame_name());
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count includes any footer row; mData must be non-null here, unlike in
        // onBindViewHolder.
        return mData.getSame_game_gifts().size();
    }

    @Override
    public int getItemViewType(int position) {
        int type = TYPE_LIST;
        // Item type 1 maps to TYPE_TOP and 3 to TYPE_MORE, while 0 or any other value, such as 2,
        // maps to TYPE_LIST.
        switch (mData.getSame_game_gifts().get(position).getItemType()) {
            case 0:
                type = TYPE_LIST;
                break;
            case 1:
                type = TYPE_TOP;
                break;
            case 3:
                type = TYPE_MORE;
                break;
            default:
                type = TYPE_LIST;
                break;
        }

        return type;
    }


    /**
     * Swaps in the new bean and redraws every row; the footer methods pass the current bean to
     * force a redraw.
     */
    public void notifyDataSetChanged(GiftInfoBean date) {
        mData = date;
        notifyDataSetChanged();
    }

    public boolean isShowFooter() {
        return mShowFooter;
    }

    public void setShowFooter(boolean mShowFooter) {
        this.mShowFooter = mShowFooter;
    }

    public void showFootView(boolean isRefresh) {
        //判断是否已经有加载fotterview了
        GiftInfoTable temp = mData.getSame_game_gifts().get(mData.getSame_game_gifts().size() - 1);
        // The list must be non-empty because its last entry is read. An existing footer is dropped
        // first so only one stays at the end, e.g. [top, a, more] becomes [top, a] and then [top,
        // a, more].
        if (temp.getItemType() == 3) {
            mData.getSame_game_gifts().remove(mData.getSame_game_gifts().size() - 1);
        }
        GiftInfoTable moreItem = new GiftInfoTable();
        moreItem.setItemType(3);
        mData.getSame_game_gifts().add(moreItem);
        // Without isRefresh the list changes but the RecyclerView is not told, so the caller must
        // notify it.
        if (isRefresh) {
            notifyDataSetChanged(mData);
        }
        setShowFooter(true);
    }

    public void hideFootView(boolean isRefresh) {

        GiftInfoTable temp = mData.getSame_game_gifts().get(mData.getSame_game_gifts().size() - 1);
        // Nothing is removed, redrawn or flagged unless the last row is a footer.
        if (temp.getItemType() == 3) {
            mData.getSame_game_gifts().remove(mData.getSame_game_gifts().size() - 1);
            if (isRefresh) {
                notifyDataSetChanged(mData);
            }
            setShowFooter(false);
        }
    }



    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View view) {
            super(view);
        }
    }

}
