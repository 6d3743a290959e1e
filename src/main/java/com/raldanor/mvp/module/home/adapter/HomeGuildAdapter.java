/*
 * Shows guild sections from CommonInfo items in two layouts: type 1 pairs a title with a single
 * game, and type 2 pairs a title with a game list. onCreateViewHolder builds the matching custom
 * holder for each type, which lets convert and onViewAttachedToWindow cast to it. Each time a
 * holder comes on screen while the adapter holds data, it refreshes its download state.
 */
package com.raldanor.mvp.module.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.api.object.bean.CommonInfo;
import com.raldanor.mvp.module.home.holder.GuildGameViewHolder;
import com.raldanor.mvp.module.home.holder.GuildRecommonViewHolder;
import com.yx19196.yllive.R;

@SuppressWarnings("unchecked")
public class HomeGuildAdapter extends BaseMultiItemQuickAdapter<CommonInfo, BaseViewHolder> {

    public HomeGuildAdapter() {
        // Starts with no list; items are supplied later through the base adapter.
        super(null);
        // Type ids 1 and 2 must match the item type each CommonInfo reports, or its rows fall to
        // the default branch below.
        addItemType(1, R.layout.adapter_home_guild_new);
        addItemType(2, R.layout.adapter_home_guild_recommon);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonInfo item) {
        switch (helper.getItemViewType()) {
            case 1:
                // With a null or empty game list, a fresh empty GameInfo is bound so the section
                // still shows its title.
                if (item.getGame_infos() == null || item.getGame_infos().size() == 0) {
                    ((GuildGameViewHolder) helper).setData(item.getTitle(), new GameInfo());
                } else {
                    ((GuildGameViewHolder) helper).setData(item.getTitle(), item.getGame_infos().get(0));
                }
                break;
            case 2:
                ((GuildRecommonViewHolder) helper).setData(item.getTitle(), item.getGame_infos());
                break;


        }
    }
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Holders attached before any data arrives skip the refresh.
        if (getData() != null && getData().size() != 0) {
            // Each holder class has its own updateDownload, so the cast has to match the concrete
            // class.
            if (holder instanceof GuildGameViewHolder) {
                ((GuildGameViewHolder) holder).updateDownload();
            } else if (holder instanceof GuildRecommonViewHolder) {
                ((GuildRecommonViewHolder) holder).updateDownload();
            }
        }
    }
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        switch (viewType) {
            case 1:
                viewHolder = new GuildGameViewHolder(LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.adapter_home_guild_new, parent, false));
                break;
            case 2:
                viewHolder = new GuildRecommonViewHolder(LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.adapter_home_guild_recommon, parent, false));
                break;
            // Unknown types get the base adapter's plain holder, which the switch in convert
            // leaves unbound; the type is logged.
            default:
                Logger.d("error", "viewholder is null  viewType   " + viewType);
                viewHolder = super.onCreateViewHolder(parent, viewType);

                break;
        }
        return viewHolder;
    }
}
