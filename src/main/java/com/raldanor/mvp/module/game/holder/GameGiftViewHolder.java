/*
 * Shows a game's gift list inside a recycler row and sends taps to the gift screens. The
 * constructor picks the title strip's background from the skin and channel flags. setData stores
 * the list, attaches a GameGiftListAdapter to the non-scrolling list and installs the click
 * handlers. The handlers read the giftInfos field when tapped, so they act on the list from the
 * latest setData call.
 */
package com.raldanor.mvp.module.game.holder;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.raldanor.mvp.api.object.GiftInfo;
import com.raldanor.mvp.module.base.BaseActivity;
import com.raldanor.mvp.module.base.BaseRecyclerViewHolder;
import com.raldanor.mvp.module.game.adapter.GameGiftListAdapter;
import com.raldanor.mvp.module.gift.manager.IntentUtil;
import com.raldanor.mvp.widget.NoScrollListView;
import com.yx19196.yllive.R;

import java.util.List;

public class GameGiftViewHolder extends BaseRecyclerViewHolder {

    @BindView(R.id.listview_gift)
    NoScrollListView listView;
    @BindView(R.id.img_more)
    ImageView mImgMore;
    @BindView(R.id.layout_jump_gift)
    LinearLayout layoutJumpGift;
    @BindView(R.id.view_padding_title)
    View viewPadding;

    private List<GiftInfo> giftInfos;

    /**
     * viewPadding is used right after super, so the base constructor must already have bound the
     * views.
     */
    public GameGiftViewHolder(View itemView, String pageTag, boolean isNewSkin, boolean isChannel) {
        super(itemView, pageTag, isNewSkin, isChannel);
        // Only the new skin outside channel mode gets the skinned background; the new skin with
        // channel set falls back to the plain one.
        if (isNewSkin && !isChannel) {
            viewPadding.setBackgroundResource(R.drawable.background_game_datail_item_skin);
        } else {
            viewPadding.setBackgroundResource(R.drawable.background_game_datail_item);
        }
    }

    public void setData(List<GiftInfo> giftInfos, final long gameId, final String gameName) {
        this.giftInfos = giftInfos;

        // In channel mode the more arrow is hidden and the header's listener is removed, so
        // tapping the header does nothing.
        if (isChannel) {
            mImgMore.setVisibility(View.GONE);
            layoutJumpGift.setOnClickListener(null);
        } else {
            mImgMore.setVisibility(View.VISIBLE);
            layoutJumpGift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While the list is null or empty, the header leads nowhere.
                    if (GameGiftViewHolder.this.giftInfos == null || GameGiftViewHolder.this.giftInfos.size() == 0) {
                        return;
                    }
                    IntentUtil.toGiftListActivity((BaseActivity) mContext, (int) gameId, gameName, false);
                }
            });
        }

        GameGiftListAdapter giftListAdapter = new GameGiftListAdapter(mContext, this.giftInfos, isNewSkin, isChannel);
        listView.setAdapter(giftListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                long giftId = GameGiftViewHolder.this.giftInfos.get(position).getGift_id();
                // An isGuild value of 1 opens the guild gift detail screen, and any other value
                // opens the ordinary one; both receive the gift id and page tag.
                if (GameGiftViewHolder.this.giftInfos.get(position).getIsGuild() == 1) {
                    IntentUtil.toGHGiftInfoActivity((BaseActivity) mContext, 0, (int) giftId, mPageTag);
                } else {
                    IntentUtil.toGiftInfoActivity((BaseActivity) mContext, 0, (int) giftId, mPageTag);
                }
            }
        });
    }
}
