/*
 * Lays out the main home page as a fixed sequence of sections, one row per code in TYPE_ARR, with
 * the page tag "sy" passed to every holder. All content comes from one HomeDataBeanSyTable given
 * to setmHomeDataBeanTable. Banner, other, new-game and topic rows are filled in onBindViewHolder.
 * Hot and recommended rows are filled in onViewAttachedToWindow instead. The new-game holder
 * receives the fragment from setBaseFragment when it is created, so that call has to come before
 * the list creates its rows.
 */
package com.raldanor.mvp.module.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.object.table.HomeDataBeanSyTable;
import com.raldanor.mvp.module.base.BaseFragment;
import com.raldanor.mvp.module.base.BaseRecyclerViewHolder;
import com.raldanor.mvp.module.home.holder.BannerViewHolder;
import com.raldanor.mvp.module.home.holder.HotGameViewHolder;
import com.raldanor.mvp.module.home.holder.LikeViewHolder;
import com.raldanor.mvp.module.home.holder.NewGameViewHolder;
import com.raldanor.mvp.module.home.holder.OtherViewHolder;
import com.raldanor.mvp.module.home.holder.TopicInfoViewHolder;
import com.yx19196.yllive.R;

public class HomeRecycleSyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The codes only need to be distinct and to match the cases in onCreateViewHolder.
     */
    public static final int TYPE_BANNER = 0xff01;
    public static final int TYPE_OTHER = 0xff02;
    public static final int TYPE_NEW_GAME = 0xff03;
    public static final int TYPE_HOT_GAME = 0xff05;
    public static final int TYPE_TOPIC = 0xff06;
    public static final int TYPE_LIKE = 0xff07;


    /**
     * The order of this array is the order of the sections on screen, and its length is the row
     * count.
     */
    private int[] TYPE_ARR = new int[]{TYPE_BANNER, TYPE_OTHER, TYPE_NEW_GAME, TYPE_HOT_GAME, TYPE_TOPIC, TYPE_LIKE};

    private Context mContext;
    private HomeDataBeanSyTable mHomeDataBeanSyTable;

    /**
     * Both flags are fixed by the constructor and copied into every holder when it is created.
     */
    private boolean isNewSkin=false;
    private boolean isChannel=false;

    /**
     * Read only when the new-game holder is created; if it is still unset then, the holder
     * receives null.
     */
    BaseFragment mBaseFragment;

    /**
     * Has to be called before the new-game row is created, because holders that already exist are
     * not updated.
     */
    public void setBaseFragment(BaseFragment baseFragment) {
        mBaseFragment = baseFragment;
    }

    public HomeRecycleSyAdapter(Context context,boolean isNewSkin,boolean isChannel) {
        this.mContext = context;
        this.isNewSkin=isNewSkin;
        this.isChannel=isChannel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_BANNER:
                viewHolder = new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_banner, parent, false), "sy",isNewSkin,isChannel);
                break;
            case TYPE_OTHER:
                viewHolder = new OtherViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_other, parent, false), "sy",isNewSkin,isChannel);
                break;
            case TYPE_NEW_GAME:
                // The fragment is handed over once, at creation, and later changes do not reach
                // this holder.
                viewHolder = new NewGameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_new_game, parent, false), "sy",isNewSkin,isChannel);
                ((NewGameViewHolder) viewHolder).setBaseFragment(mBaseFragment);
                break;
            case TYPE_HOT_GAME:
                viewHolder = new HotGameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_hot_game, parent, false), "sy",isNewSkin,isChannel);
                break;
            case TYPE_TOPIC:
                viewHolder = new TopicInfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_topic, parent, false), "sy",isNewSkin,isChannel);
                break;
            case TYPE_LIKE:
                viewHolder = new LikeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_like, parent, false), "sy",isNewSkin,isChannel);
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
        if (mHomeDataBeanSyTable == null) {
            return;
        }
        // Hot and recommended holders are left out here and get their lists on attach below. The
        // topic row needs at least one topic and shows the first.
        if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).setData(mHomeDataBeanSyTable.getBanner());
        } else if (holder instanceof OtherViewHolder) {
            ((OtherViewHolder) holder).setData(mHomeDataBeanSyTable.getAct_url(), mHomeDataBeanSyTable.getNews_first());
        } else if (holder instanceof NewGameViewHolder) {
            ((NewGameViewHolder) holder).setData(mHomeDataBeanSyTable.getReserve_game());
        } else if (holder instanceof TopicInfoViewHolder) {
            ((TopicInfoViewHolder) holder).setData(mHomeDataBeanSyTable.getTopic().get(0));
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Without data, attaching does nothing, so the hot and recommended rows get their lists
        // only on an attach that happens after the table is set.
        if (mHomeDataBeanSyTable == null) {
            return;
        }

        // Hot and recommended lists are refreshed each time they come on screen
        if (holder instanceof HotGameViewHolder) {
            ((HotGameViewHolder) holder).setData(mHomeDataBeanSyTable.getHot_game());
        } else if (holder instanceof LikeViewHolder) {
            ((LikeViewHolder) holder).setData(mHomeDataBeanSyTable.getRecommend_game());
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Apart from the base call, detaching does nothing more.
        if (mHomeDataBeanSyTable == null) {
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
        // The position indexes TYPE_ARR directly; for example, position 2 gives TYPE_NEW_GAME with
        // the default array.
        return TYPE_ARR[position];
    }

    /**
     * The adapter is not notified here, so a new array only shows after a later refresh such as
     * setmHomeDataBeanTable.
     */
    public void setTYPE_ARR(int[] TYPE_ARR) {
        this.TYPE_ARR = TYPE_ARR;
    }

    public void setmHomeDataBeanTable(HomeDataBeanSyTable data) {
        // notifyDataSetChanged rebinds every section from the new table.
        mHomeDataBeanSyTable = data;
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
