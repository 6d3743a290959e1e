/*
 * Shows one game's detail page in a RecyclerView as a sequence of sections, one row per entry in
 * TYPE_ARR. Each entry is both the row's view type and the section it shows. onCreateViewHolder
 * inflates the matching holder and hands it the page tag and skin flags, so setPageTag and
 * setNewSkin must be called before rows are created. onBindViewHolder then fills each holder from
 * the shared GameDetailBean. setmGameDetailBean replaces that bean and redraws every row.
 */
package com.raldanor.mvp.module.game.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.object.bean.GameDetailBean;
import com.raldanor.mvp.module.base.BaseRecyclerViewHolder;
import com.raldanor.mvp.module.game.holder.GameDesViewHolder;
import com.raldanor.mvp.module.game.holder.GameGiftViewHolder;
import com.raldanor.mvp.module.game.holder.GameNewsViewHolder;
import com.raldanor.mvp.module.game.holder.GameRecommonedViewHolder;
import com.yx19196.yllive.R;

public class GameDetailRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 游戏描述信息
     */
    public static final int TYPE_DESCRIPTION = 0xFF01;
    /**
     * 游戏礼包信息
     */
    public static final int TYPE_GAME_GIFT = 0xFF03;
    /**
     * 游戏最新消息
     */
    public static final int TYPE_GAME_NEWS = 0xFF04;
    /**
     * 游戏推荐
     */
    public static final int TYPE_GAME_RECOMMONED = 0xFF05;

    /**
     * 新皮肤标志
     */
    private boolean isNewSkin = false;
    /**
     * Like isNewSkin, it is read only when a holder is created, so holders that already exist keep
     * the value they were built with.
     */
    private boolean isChannel = false;

    /**
     * Sets the on-screen section order: row i shows section TYPE_ARR[i], and by default all four
     * sections appear.
     */
    private int[] TYPE_ARR = new int[]{TYPE_DESCRIPTION,  TYPE_GAME_GIFT, TYPE_GAME_NEWS, TYPE_GAME_RECOMMONED};

    public String mPageTag;

    private Context context;

    private OnShowButtonListerer mOnShowButtonListerer;

    /**
     * Every section reads its data from this single bean, which stays null until
     * setmGameDetailBean is called.
     */
    private GameDetailBean mGameDetailBean;

    public GameDetailRecycleAdapter(Context context) {
        this.context = context;
    }

    public void setPageTag(String pageTag) {
        this.mPageTag = pageTag;

    }
    public void setNewSkin(boolean isNewSkin,boolean isChannel) {
        this.isNewSkin = isNewSkin;
        this.isChannel = isChannel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type outside the four constants reaches the default branch, which only logs, so
        // null is returned.
        BaseRecyclerViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_DESCRIPTION:
                //游戏描述信息
                viewHolder = new GameDesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_game_datail_description, parent, false), mPageTag,isNewSkin,isChannel);
                break;  case TYPE_GAME_GIFT:
                //游戏礼包信息
                viewHolder = new GameGiftViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_game_datail_gift, parent, false), mPageTag,isNewSkin,isChannel);
                break;
            case TYPE_GAME_NEWS:
                //游戏资讯
                viewHolder = new GameNewsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_game_datail_news, parent, false), mPageTag,isNewSkin,isChannel);
                break;
            case TYPE_GAME_RECOMMONED:
                //游戏推荐
                viewHolder = new GameRecommonedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_game_datail_recommoned, parent, false), mPageTag,isNewSkin,isChannel);
                break;
            default:
                Logger.d("error","viewholder is null");
                break;
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Until a bean arrives, rows keep their bare inflated layouts. setmGameDetailBean later
        // rebinds them all.
        if (mGameDetailBean == null) {
            return;
        }
        // The holder's class, not its position, decides which bean fields it receives, so a
        // section moved within TYPE_ARR still gets its own data. Every branch except news
        // dereferences getInfo().
        if (holder instanceof GameDesViewHolder) {
            ((GameDesViewHolder) holder).setData(mGameDetailBean.getInfo(), mGameDetailBean.getImages());
        } else if (holder instanceof GameGiftViewHolder) {
            ((GameGiftViewHolder) holder).setData(mGameDetailBean.getGift(), mGameDetailBean.getInfo().getGame_id(), mGameDetailBean.getInfo().getGame_name());

        } else if (holder instanceof GameNewsViewHolder) {
            ((GameNewsViewHolder) holder).setData(mGameDetailBean.getNews_list());
        } else if(holder instanceof GameRecommonedViewHolder){

            ((GameRecommonedViewHolder)holder).setData(mGameDetailBean.getInfo().getType_id(),mGameDetailBean.getInfo().getType_name(),mGameDetailBean.getGame_list());

        }

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if(mGameDetailBean==null){
            return;
        }
        if (holder instanceof GameDesViewHolder) {
        }
    }




    @Override
    public int getItemCount() {
        // The row count is the number of sections, not the size of any list in the bean. For
        // example, new int[]{TYPE_DESCRIPTION, TYPE_GAME_NEWS} gives two rows.
        return TYPE_ARR.length;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ARR[position];
    }

    /**
     * This does not notify the adapter, so call it before the list is shown or follow it with
     * setmGameDetailBean to refresh.
     */
    public void setTYPE_ARR(int[] TYPE_ARR) {
        this.TYPE_ARR = TYPE_ARR;
    }

    public void setmGameDetailBean(GameDetailBean gameDetailBean) {
        this.mGameDetailBean = gameDetailBean;
        // A full refresh is needed because every section depends on the same bean.
        notifyDataSetChanged();
    }

    public GameDetailBean getmGameDetailBean() {
        return mGameDetailBean;
    }

    public interface OnShowButtonListerer {
        void show();
        void hide();
    }


}
