/*
 * Lays out the H5 home page as a fixed sequence of sections, with one row per code in TYPE_ARR.
 * getItemViewType reads the code at each position, and onCreateViewHolder turns it into a holder
 * with its own layout, passing the page tag "h5" and the two skin flags. All content comes from
 * one HomeDataBeanH5Table given to setmHomeDataBeanTable. Until then rows are created but never
 * filled. onBindViewHolder then picks the table field by holder class.
 */
package com.raldanor.mvp.module.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.object.table.HomeDataBeanH5Table;
import com.raldanor.mvp.module.base.BaseRecyclerViewHolder;
import com.raldanor.mvp.module.home.holder.BannerViewHolder;
import com.raldanor.mvp.module.home.holder.HavePlayViewHolder;
import com.raldanor.mvp.module.home.holder.HotGameViewHolder;
import com.raldanor.mvp.module.home.holder.LikeViewHolder;
import com.raldanor.mvp.module.home.holder.OtherViewHolder;
import com.raldanor.mvp.module.home.holder.TopicInfoViewHolder;
import com.yx19196.yllive.R;

public class HomeRecycleH5Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The codes only need to be distinct and to match the cases in onCreateViewHolder.
     */
    public static final int TYPE_BANNER = 0xff01;
    public static final int TYPE_OTHER = 0xff02;
    public static final int TYPE_HAVA_PLAY = 0xff04;
    public static final int TYPE_HOT_GAME = 0xff05;
    public static final int TYPE_TOPIC = 0xff06;
    public static final int TYPE_LIKE = 0xff07;
    /**
     * Both flags are fixed by the constructor and copied into every holder when it is created.
     */
    private boolean isNewSkin=false;
    private boolean isChannel=false;



    /**
     * The order of this array is the order of the sections on screen, and its length is the row
     * count.
     */
    private int[] TYPE_ARR = new int[]{TYPE_BANNER, TYPE_OTHER, TYPE_HAVA_PLAY, TYPE_HOT_GAME, TYPE_TOPIC, TYPE_LIKE};

    private Context context;
    /**
     * Null until setmHomeDataBeanTable is called; every callback below checks it first.
     */
    private HomeDataBeanH5Table mHomeDataBeanH5Table;

    public HomeRecycleH5Adapter(Context context,boolean isNewSkin,boolean isChannel) {
        this.context = context;
        this.isNewSkin=isNewSkin;
        this.isChannel=isChannel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_BANNER:
                // Every holder receives "h5" as its page tag, along with the skin flags.
                viewHolder = new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_banner, parent, false),"h5",isNewSkin,isChannel);
                break;
            case TYPE_OTHER:
                viewHolder = new OtherViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_other, parent, false),"h5",isNewSkin,isChannel);
                break;
            case TYPE_HAVA_PLAY:
                viewHolder = new HavePlayViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_hava_play, parent, false),"h5",isNewSkin,isChannel);
                break;

            case TYPE_HOT_GAME:
                viewHolder = new HotGameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_hot_game, parent, false),"h5",isNewSkin,isChannel);
                break;
            case TYPE_TOPIC:
                viewHolder = new TopicInfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_topic, parent, false),"h5",isNewSkin,isChannel);
                break;
            case TYPE_LIKE:
                viewHolder = new LikeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_like, parent, false),"h5",isNewSkin,isChannel);
                break;
            default:
                Logger.d("error", "viewholder is null");
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Before any data is set, rows keep just their inflated layout.
        if (mHomeDataBeanH5Table == null) {
            return;
        }
        // The topic row needs a topic list with at least one entry, and it shows only the first.
        if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).setData(mHomeDataBeanH5Table.getBanner());
        } else if (holder instanceof OtherViewHolder) {
            ((OtherViewHolder) holder).setData(mHomeDataBeanH5Table.getAct_url(), mHomeDataBeanH5Table.getNews_first());
        } else if (holder instanceof HavePlayViewHolder) {
            ((HavePlayViewHolder) holder).setData(mHomeDataBeanH5Table.getPlayed_game());
        } else if (holder instanceof TopicInfoViewHolder) {
            ((TopicInfoViewHolder) holder).setData(mHomeDataBeanH5Table.getTopic().get(0));
        } else if (holder instanceof HotGameViewHolder) {
            ((HotGameViewHolder) holder).setData(mHomeDataBeanH5Table.getHot_game());
        } else if (holder instanceof LikeViewHolder) {
            ((LikeViewHolder) holder).setData(mHomeDataBeanH5Table.getRecommend_game());
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Apart from the base call, attaching does nothing more, with or without data.
        if (mHomeDataBeanH5Table == null) {
            return;
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (mHomeDataBeanH5Table == null) {
            return;
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }


    @Override
    public int getItemCount() {
        // The count depends only on TYPE_ARR, not on whether the data has arrived.
        return TYPE_ARR.length;
    }

    @Override
    public int getItemViewType(int position) {
        // The position indexes TYPE_ARR directly; for example, position 2 gives TYPE_HAVA_PLAY
        // with the default array.
        return TYPE_ARR[position];
    }

    /**
     * The adapter is not notified here, so a new array only shows after a later refresh such as
     * setmHomeDataBeanTable.
     */
    public void setTYPE_ARR(int[] TYPE_ARR) {
        this.TYPE_ARR = TYPE_ARR;
    }

    /**
     * notifyDataSetChanged rebinds every section from the new table.
     */
    public void setmHomeDataBeanTable(HomeDataBeanH5Table data) {
        mHomeDataBeanH5Table = data;
        notifyDataSetChanged();
    }

    /**
     * Callback pair for showing and hiding a jump button.
     */
    public interface OnShowJumpButtonListerer {
        void show();

        void hide();
    }


}
