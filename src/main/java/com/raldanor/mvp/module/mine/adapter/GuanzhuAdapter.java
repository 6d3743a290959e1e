/*
 * Binds followed games from GuanzhuTable: icon, name, gift tag, a size-or-H5 line and the brief.
 * Its cancel button posts MainEvent code 7 with the row's item on the application RxBus instead of
 * changing the list. notifyDataSetChanged replaces the data and redraws.
 */
package com.raldanor.mvp.module.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldanor.mvp.module.mine.table.GuanzhuTable;
import com.raldanor.mvp.rxbus.event.MainEvent;
import com.raldanor.mvp.utils.ImageLoader;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

import java.util.List;

public class GuanzhuAdapter extends BaseQuickAdapter<GuanzhuTable, BaseViewHolder> {


    public GuanzhuAdapter(Context context) {
        super(R.layout.activity_guanzhu_item);
        this.mContext = context;
    }

    public GuanzhuAdapter(Context context, List<GuanzhuTable> data) {
        super(R.layout.activity_guanzhu_item, data);
        this.mContext = context;
    }
    public void notifyDataSetChanged(List<GuanzhuTable> guanzhuTables) {
        this.mData = guanzhuTables;
        notifyDataSetChanged();

    }

    @Override
    protected void convert(BaseViewHolder helper, final GuanzhuTable item) {
        ImageView ivTransformIcon = helper.getView(R.id.iv_guanzhu_gift_logo);
        TextView tvGameName = helper.getView(R.id.tv_game_name);
        TextView tv_tag_gift = helper.getView(R.id.tv_tag_gift);
        TextView tvGameSize = helper.getView(R.id.tv_guanzhu_game_size);
        TextView tvCategory = helper.getView(R.id.tv_guanzhu_gametype);
        TextView tvGameDesc = helper.getView(R.id.tv_cancle_gz);
        // Loads the logo fit-centered, passing ic_default_background as the default image.
        ImageLoader.loadFitCenter(mContext, item.getGame_log(), ivTransformIcon, R.drawable.ic_default_background);
        tvGameName.setText(""+item.getGame_name());
        // Only has_gift equal to 1 shows the gift tag. Any other value hides it, which also clears
        // a tag left on a reused row.
        if (item.getHas_gift() == 1 ) {
            tv_tag_gift.setVisibility(View.VISIBLE);
        } else {
            tv_tag_gift.setVisibility(View.GONE);
        }
        // Compares the kind ignoring case. "h5" shows an H5 label; "sy" shows size in megabytes,
        // so size 35 with type RPG gives "35M | RPG". Other kinds leave the text untouched, and a
        // null kind throws NullPointerException.
        if (item.getGame_kind().equalsIgnoreCase("h5")){
            tvGameSize.setText("H5游戏" + " | " +item.getType_name());
        }else if(item.getGame_kind().equalsIgnoreCase("sy"))
        {
            tvGameSize.setText(item.getGame_size()+"M" + " | " +item.getType_name());
        }
        tvCategory.setText(""+ item.getGame_brief());
        tvGameDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Event code 7 carries the whole item. The adapter neither removes the row nor
                // calls any service here.
                AndroidApplication.getInstances().getRxBus().post(new MainEvent<>(7,item));
            }
        });
    }

}
