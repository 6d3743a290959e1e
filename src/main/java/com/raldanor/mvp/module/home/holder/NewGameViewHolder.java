/*
 * Fills a home-list row with a four-column grid of games from a NewGameAdapter, opens a game's
 * detail page on tap, and opens GameReserveActivity from the jump image. setBaseFragment stores a
 * fragment and passes it on to the adapter; setData installs list, grid, adapter and listeners and
 * logs one show event. The event names here do not depend on the page tag, though the tag is still
 * passed to the detail screen.
 */
package com.raldanor.mvp.module.home.holder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.module.base.BaseFragment;
import com.raldanor.mvp.module.base.BaseRecyclerViewHolder;
import com.raldanor.mvp.module.game.GameDetailActivity;
import com.raldanor.mvp.module.home.GameReserveActivity;
import com.raldanor.mvp.module.home.adapter.NewGameAdapter;
import com.umeng.analytics.MobclickAgent;
import com.yx19196.yllive.R;

import java.util.List;

public class NewGameViewHolder extends BaseRecyclerViewHolder {
        List<GameInfo> mData;
        @BindView(R.id.recylerview_game)
        RecyclerView recyclerView;
        /**
         * Exists from construction, so setBaseFragment can run before or after setData; the list
         * stays null until setData.
         */
        NewGameAdapter mNewGameAdapter = new NewGameAdapter(mData);

        @BindView(R.id.img_jump)
        ImageView mImgJump;
        BaseFragment mBaseFragment;

        /**
         * The adapter is the one that receives and uses this fragment.
         */
        public void setBaseFragment(BaseFragment baseFragment){
                mBaseFragment = baseFragment;
                mNewGameAdapter.setBaseFragment(mBaseFragment);
        }

        public NewGameViewHolder(View itemView, String pageTag, boolean isNewSkin, boolean isChannel) {
                super(itemView, pageTag, isNewSkin, isChannel);
        }

        /**
         * Each call rebuilds the grid wiring and logs a show event; with four spans, nine games
         * occupy three rows.
         */
        public void setData(List<GameInfo> data) {
                mData = data;
                mNewGameAdapter.setNewData(mData);
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(mNewGameAdapter);
                mNewGameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Ignores positions past the end of the current list, e.g.
                                // position 4 when four games are held.
                                if (null != mData && mData.size() > position) {
                                        GameDetailActivity.launchGameDetailActivity(mContext, mData.get(position).getGame_id(),
                                                mData.get(position).getGame_name(), mPageTag);
                                        MobclickAgent.onEvent(mContext, "analy_click_home_newgame");
                                }
                        }
                });
                mImgJump.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                GameReserveActivity.launchGameReserveActivity(mContext);
                        }
                });
                MobclickAgent.onEvent(mContext, "analy_show_home_newgame");
        }
}
