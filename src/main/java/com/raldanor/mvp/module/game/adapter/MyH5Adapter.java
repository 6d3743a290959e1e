/*
 * Lists H5 games, and each row shows an icon, the name, the type and a gift label. A button on
 * each row opens the game's link in H5PlayActivity. The button background follows the skin flags
 * passed to setNewSkin.
 */
package com.raldanor.mvp.module.game.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.module.game.H5PlayActivity;
import com.raldanor.mvp.utils.FrescoUtils;
import com.yx19196.yllive.R;

public class MyH5Adapter extends BaseQuickAdapter<GameInfo, BaseViewHolder> {
    public boolean isNewSkin = false;
    private boolean isChannel;

    public MyH5Adapter() {
        super(R.layout.adapter_item_my_h5);
    }

    /**
     * Does not refresh the list, so new flags show only on rows bound afterwards.
     */
    public void setNewSkin(boolean isNewSkin, boolean isChannel) {
        this.isNewSkin = isNewSkin;
        this.isChannel = isChannel;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GameInfo item) {
        SimpleDraweeView imgView = helper.getView(R.id.img_game_image);
        TextView tvName = helper.getView(R.id.tv_game_name);
        TextView tvType = helper.getView(R.id.tv_game_type);
        TextView tvGiftTag = helper.getView(R.id.tv_tag_gift);
        TextView mBtDownload = helper.getView(R.id.bt_download);

        //设置皮肤
        if (isNewSkin && !isChannel) {
            // The skinned background is used only when the new skin is on outside channel mode;
            // every other combination of the flags uses the default.
            mBtDownload.setBackgroundResource(R.drawable.background_download_skin);

        } else {
            mBtDownload.setBackgroundResource(R.drawable.background_download);
        }

        FrescoUtils.loadRoundIcon10(mContext, item.getGame_log(), imgView);
        tvName.setText(String.valueOf(item.getGame_name()));
        tvType.setText(item.getType_name());
        // The gift label shows only when has_gift is exactly 1.
        tvGiftTag.setVisibility(item.getHas_gift() == 1 ? View.VISIBLE : View.GONE);

        mBtDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bind sets a new listener that captures this row's item, so a recycled view
                // launches the game it was last bound to.
                H5PlayActivity.launchH5PlayActivity(mContext, item.getGame_link(), item.getGame_id());
            }
        });
    }
}
