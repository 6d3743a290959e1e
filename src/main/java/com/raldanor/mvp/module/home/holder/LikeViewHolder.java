/*
 * Fills a home-list row with a vertical list of games from a LikeAdapter and opens a game's detail
 * page on tap. The constructor passes the page tag and skin flags to the adapter, and setData
 * installs the list, a linear layout, the adapter and the item listener before logging a show
 * event. Page tag "sy" selects the plain event names; any other value, null included, selects the
 * H5 variants. updateDownload passes download records straight to the adapter.
 */
package com.raldanor.mvp.module.home.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldanor.downloaderlib.entity.FileInfo;
import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.module.base.BaseRecyclerViewHolder;
import com.raldanor.mvp.module.game.GameDetailActivity;
import com.raldanor.mvp.module.home.adapter.LikeAdapter;
import com.umeng.analytics.MobclickAgent;
import com.yx19196.yllive.R;

import java.util.List;

public class LikeViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.layout_jump)
        LinearLayout layoutJump;
        List<GameInfo> mData;

        @BindView(R.id.listview_game)
        RecyclerView recyclerView;
        /**
         * Created during field initialisation while mData is still null; setData supplies the list
         * later.
         */
        LikeAdapter mLikeAdapter = new LikeAdapter(mData);

        public LikeViewHolder(View itemView, String pageTag, boolean isNewSkin, boolean isChannel) {
                super(itemView, pageTag, isNewSkin, isChannel);
                mLikeAdapter.setPageTag(mPageTag, isNewSkin, isChannel);
        }

        /**
         * Each call swaps in a new layout manager, adapter binding and item listener and logs a
         * show event, so repeated calls with the same list still count as shows.
         */
        public void setData(List<GameInfo> list) {
                mData = list;
                mLikeAdapter.setNewData(mData);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(mLikeAdapter);
                mLikeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The position must fall inside the current list: a list of five
                                // accepts positions 0 to 4.
                                if (null != mData && mData.size() > position) {
                                        GameDetailActivity.launchGameDetailActivity(mContext, mData.get(position).getGame_id(),
                                                mData.get(position).getGame_name(), mPageTag);
                                        if ("sy".equals(mPageTag)) {
                                                MobclickAgent.onEvent(mContext, "analy_click_home_like");
                                        } else {
                                                MobclickAgent.onEvent(mContext, "analy_click_home_like_H5_H5");
                                        }
                                }
                        }
                });
                if ("sy".equals(mPageTag)) {
                        MobclickAgent.onEvent(mContext, "analy_show_home_like");
                } else {
                        MobclickAgent.onEvent(mContext, "analy_show_home_like_H5");
                }
        }

        public void updateDownload(FileInfo fileInfo){
                mLikeAdapter.updateDownload(fileInfo);
        }
}
