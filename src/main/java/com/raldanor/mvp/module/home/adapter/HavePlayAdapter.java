/*
 * Binds a list of GameInfo entries into list rows, showing each game's logo as a rounded image
 * through FrescoUtils and its name as text; BaseQuickAdapter calls convert for each row it
 * displays.
 */
package com.raldanor.mvp.module.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.utils.FrescoUtils;
import com.yx19196.yllive.R;

import java.util.List;

public class HavePlayAdapter extends BaseQuickAdapter<GameInfo, BaseViewHolder> {

    public HavePlayAdapter(List<GameInfo> data) {
        // The row layout must contain img_game_image and tv_game_name, because convert looks both
        // up by id.
        super(R.layout.adapter_item_home_hava_paly, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GameInfo item) {
        SimpleDraweeView mImgIcon = helper.getView(R.id.img_game_image);
        TextView mTvName = helper.getView(R.id.tv_game_name);

        // Both views are set on every bind, so a reused row never keeps the previous game's image
        // or name.
        FrescoUtils.loadRoundIcon6(mContext, item.getGame_log(), mImgIcon);
        mTvName.setText(item.getGame_name());
    }


}
