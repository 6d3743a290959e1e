/*
 * Fills a home-list row with a four-column grid of games from a HotGameAdapter and sends taps to
 * game detail pages. The constructor gives the adapter the page tag and skin flags; setData then
 * installs list, layout, adapter and listeners and logs a show event. Page tag "sy" selects the
 * plain event names, and any other tag, null included, selects the _H5 ones. refreshData and
 * updateDownload let the owner redraw the grid or pass a download record to the adapter without
 * calling setData again.
 */
package com.raldanor.mvp.module.home.holder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldanor.downloaderlib.entity.FileInfo;
import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.module.base.BaseRecyclerViewHolder;
import com.raldanor.mvp.module.game.GameDetailActivity;
import com.raldanor.mvp.module.home.GameRecommActivity;
import com.raldanor.mvp.module.home.adapter.HotGameAdapter;
import com.umeng.analytics.MobclickAgent;
import com.yx19196.yllive.R;

import java.util.List;

public class HotGameViewHolder extends BaseRecyclerViewHolder {
        List<GameInfo> mData;
        @BindView(R.id.recyclerview_game)
        RecyclerView recyclerView;
        /**
         * Field initialisers run after super(...) returns, so this adapter already exists when the
         * constructor calls setPageTag; it starts with the default null list.
         */
        HotGameAdapter mHotGameAdapter = new HotGameAdapter(mData);
        @BindView(R.id.img_jump)
        ImageView mImgJump;

        public HotGameViewHolder(View itemView, String pageTag, boolean isNewSkin, boolean isChannel) {
                super(itemView, pageTag, isNewSkin, isChannel);
                mHotGameAdapter.setPageTag(mPageTag, isNewSkin, isChannel);
        }

        /**
         * Each call rebuilds the layout manager, adapter binding and listeners and logs another
         * show event; nine games in four spans take three rows.
         */
        public void setData(List<GameInfo> data) {
                mData = data;
                mHotGameAdapter.setNewData(mData);
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(mHotGameAdapter);
                mHotGameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Positions at or past the list size are ignored, e.g. position 8
                                // with eight games.
                                if (null != mData && mData.size() > position) {
                                        // The page tag goes to the detail screen as well as
                                        // choosing the click event name.
                                        GameDetailActivity.launchGameDetailActivity(mContext, mData.get(position).getGame_id(),
                                                mData.get(position).getGame_name(), mPageTag);
                                        if ("sy".equals(mPageTag)) {
                                                MobclickAgent.onEvent(mContext, "analy_click_home_hotgame");
                                        } else {
                                                MobclickAgent.onEvent(mContext, "analy_click_home_hotgame_H5");
                                        }
                                }
                        }
                });
                mImgJump.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                // Opens GameRecommActivity with this holder's page tag.
                                GameRecommActivity.launchGameRecommActivity(mContext, mPageTag);
                        }
                });
                if ("sy".equals(mPageTag)) {
                        MobclickAgent.onEvent(mContext, "analy_show_home_hotgame");
                } else {
                        MobclickAgent.onEvent(mContext, "analy_show_home_hotgame_H5");
                }
        }

        public void refreshData(){
                // Only redraws once a non-empty list has been set, so a call before setData, or
                // with an empty list, does nothing.
                if(mData != null && mData.size() != 0){
                        mHotGameAdapter.notifyDataSetChanged();
                }
        }

        /**
         * Passes the download record unchanged to the adapter.
         */
        public void updateDownload(FileInfo fileInfo){
                mHotGameAdapter.updateDownload(fileInfo);
        }
}
