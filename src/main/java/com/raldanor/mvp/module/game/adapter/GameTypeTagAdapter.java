/*
 * Binds each GameTag to a hot-tag item by setting the tag text and a background from
 * DefIconFactory.provideHotTagBg. That method is called fresh for every row bound.
 */
package com.raldanor.mvp.module.game.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raldanor.mvp.api.object.GameTag;
import com.raldanor.mvp.module.base.BaseTypeQuickAdapter;
import com.raldanor.mvp.utils.DefIconFactory;
import com.yx19196.yllive.R;

public class GameTypeTagAdapter extends BaseTypeQuickAdapter<GameTag, BaseViewHolder> {
    public GameTypeTagAdapter() {
        super(R.layout.adapter_item_hot_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GameTag item) {
        TextView mTvTagName = helper.getView(R.id.tv_tag_name);
        mTvTagName.setBackgroundResource(DefIconFactory.provideHotTagBg());
        mTvTagName.setText(item.getTag());
    }
}
