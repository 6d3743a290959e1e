/*
 * Fills one home-list row with a four-column grid of games that open in H5PlayActivity, plus a
 * jump image that leads to H5HistoryActivity. setData stores the list, hands it to a
 * HavePlayAdapter, attaches a grid layout and the adapter to the bound RecyclerView, sets both
 * listeners and logs a show event. The jump image opens the history screen only when the user
 * provider reports a login; otherwise it shows a toast and opens LoginActivity.
 */
package com.raldanor.mvp.module.home.holder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.module.base.BaseRecyclerViewHolder;
import com.raldanor.mvp.module.game.H5PlayActivity;
import com.raldanor.mvp.module.home.H5HistoryActivity;
import com.raldanor.mvp.module.home.adapter.HavePlayAdapter;
import com.raldanor.mvp.module.login.LoginActivity;
import com.raldanor.mvp.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

import java.util.List;

public class HavePlayViewHolder extends BaseRecyclerViewHolder{
        /**
         * Read by the item listener at tap time, so after a later setData a position maps to a
         * game in the new list.
         */
        List<GameInfo> mData;
        @BindView(R.id.recyclerview_hava_play)
        RecyclerView recyclerView;
        /**
         * Built during field initialisation, before any setData, so it receives mData's default
         * null; setData supplies the real list through setNewData.
         */
        HavePlayAdapter mHavePlayAdapter = new HavePlayAdapter(mData);

        @BindView(R.id.img_hava_play)
        ImageView mImgJump;
        public HavePlayViewHolder(View itemView, String pageTag, boolean isNewSkin, boolean isChannel) {
                super(itemView, pageTag, isNewSkin, isChannel);
        }

        /**
         * The bound views must exist before this runs. Each call replaces the layout manager,
         * adapter binding and both listeners, and logs one more show event. With four spans, six
         * games form a row of four and a row of two.
         */
        public void setData(List<GameInfo> data) {
                mData = data;
                mHavePlayAdapter.setNewData(mData);
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(mHavePlayAdapter);
                mHavePlayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Ignores positions outside the current list, e.g. position 3 when
                                // only three games are held.
                                if (null != mData && mData.size() > position) {
                                        H5PlayActivity.launchH5PlayActivity(mContext, mData.get(position).getGame_link(),mData.get(position).getGame_id());
                                        MobclickAgent.onEvent(mContext, "analy_click_home_havaplay");
                                }
                        }
                });
                mImgJump.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                // Login is checked at tap time, so a login made after setData
                                // takes effect without rebinding.
                                if (!AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
                                        ToastUtils.showToast("请先登录");
                                        LoginActivity.launchLoginActivity(mContext);
                                } else {
                                        H5HistoryActivity.launchH5HistoryActivity(mContext);
                                }
                        }
                });
                MobclickAgent.onEvent(mContext, "analy_show_home_havaplay");
        }
}
