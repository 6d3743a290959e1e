/*
 * Shows a four-column grid of recommended games in a recycler row, with an optional link to the
 * full game list. One GameDetailRecommAdapter per holder gets the page tag and flags in the
 * constructor and the game list in setData. updateDownload forwards file info to that adapter. The
 * row click handler reads the gameInfos field, so it follows the latest list.
 */
package com.raldanor.mvp.module.game.holder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldanor.downloaderlib.entity.FileInfo;
import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.module.base.BaseRecyclerViewHolder;
import com.raldanor.mvp.module.game.GameDetailSecondActivity;
import com.raldanor.mvp.module.game.GameListActivity;
import com.raldanor.mvp.module.game.adapter.GameDetailRecommAdapter;
import com.yx19196.yllive.R;

import java.util.List;

public class GameRecommonedViewHolder extends BaseRecyclerViewHolder {

    @BindView(R.id.gridview_game)
    RecyclerView recyclerView;
    @BindView(R.id.layout_jump)
    LinearLayout layoutJump;
    @BindView(R.id.img_more)
    ImageView mImgMore;
    @BindView(R.id.view_padding_title)
    View viewPadding;

    private List<GameInfo> gameInfos;

    /**
     * Created during field initialization, before the constructor body runs, so setPageTag there
     * already has an adapter to configure.
     */
    GameDetailRecommAdapter gameDetailRecommAdapter = new GameDetailRecommAdapter();

    public GameRecommonedViewHolder(View itemView, String pageTag, boolean isNewSkin, boolean isChannel) {
        super(itemView, pageTag, isNewSkin, isChannel);
        gameDetailRecommAdapter.setPageTag(mPageTag, isNewSkin, isChannel);
        // The skinned background applies only for the new skin outside channel mode.
        if (isNewSkin && !isChannel) {
            viewPadding.setBackgroundResource(R.drawable.background_game_datail_item_skin);
        } else {
            viewPadding.setBackgroundResource(R.drawable.background_game_datail_item);
        }
    }

    public void setData(final int type_id, final String type_name, List<GameInfo> gameInfos) {
        this.gameInfos = gameInfos;

        // Outside channel mode, the header opens GameListActivity for the given type id and name,
        // shows the more arrow and gets a ripple background. In channel mode it is plain white
        // with the arrow hidden.
        if (!isChannel) {
            layoutJump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameListActivity.launchGameListActivity(mContext, type_id, type_name, mPageTag);
                }
            });
            mImgMore.setVisibility(View.VISIBLE);
            layoutJump.setBackgroundResource(R.drawable.background_ripple_background);
        } else {
            mImgMore.setVisibility(View.GONE);
            layoutJump.setBackgroundResource(R.drawable.background_white);
        }
        gameDetailRecommAdapter.setNewData(this.gameInfos);
        // Four columns per row: eight games fill two rows, and five leave one game on the second
        // row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(gameDetailRecommAdapter);
        gameDetailRecommAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Taps are ignored when there is no list or the position lies beyond it.
                if (GameRecommonedViewHolder.this.gameInfos != null && GameRecommonedViewHolder.this.gameInfos.size() > position) {
                    GameDetailSecondActivity.launchGameDetailSecondActivity(mContext, GameRecommonedViewHolder.this.gameInfos.get(position).getGame_id(), GameRecommonedViewHolder.this.gameInfos.get(position).getGame_name(), mPageTag);
                }
            }
        });
    }

    /**
     * Hands the file info to the grid's adapter, which decides what changes on screen.
     */
    public void updateDownload(FileInfo fileInfo) {
        gameDetailRecommAdapter.updateDownload(fileInfo);
    }

}
