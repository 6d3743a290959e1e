/*
 * Binds gift-code rows from MyGiftTable into a quick-adapter list. Each row shows the game icon,
 * gift name, code and end time. Its copy button puts the gift code on the system clipboard and
 * shows a toast. setNewSkin chooses the copy button background, and notifyDataSetChanged swaps in
 * a new list and redraws.
 */
package com.raldanor.mvp.module.mine.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.mvp.module.game.GameDetailSecondActivity;
import com.raldanor.mvp.module.mine.table.MyGiftTable;
import com.raldanor.mvp.utils.FrescoUtils;
import com.yx19196.yllive.R;

import java.util.List;

public class BaibaoxGiftAdapter extends BaseQuickAdapter<MyGiftTable, BaseViewHolder> {


    private int iconCanClick = 1;
    private String mGameType;
    public BaibaoxGiftAdapter(Context context) {
        super(R.layout.fragment_baibaox_gift_item);
        this.mContext = context;
    }

    /**
     * gametype is read only by the icon click handler built in convert.
     */
    public BaibaoxGiftAdapter(Context context, List<MyGiftTable> data,String gametype) {
        super(R.layout.fragment_baibaox_gift_item, data);
        this.mContext = context;
        this.mGameType = gametype;
    }

    private boolean isNewSkin;
    private boolean isChannel;

    /**
     * Both flags are read during convert, so rows already on screen change only after the next
     * bind, for example after notifyDataSetChanged.
     */
    public void setNewSkin(boolean newSkin, boolean isChannel) {
        this.isNewSkin = newSkin;
        this.isChannel = isChannel;
    }

    public void notifyDataSetChanged(List<MyGiftTable> data) {

        // Adopts the caller's list itself as the adapter data, then redraws every row.
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyGiftTable item) {
        SimpleDraweeView ivicon = helper.getView(R.id.iv_bbx_gift_logo);
        TextView tvGameName = helper.getView(R.id.tv_bbx_gift_game_name);
        TextView tvGiftCode = helper.getView(R.id.tv_bbx_gift_code);
        TextView tvCopyCode = helper.getView(R.id.tv_bbx_gift_copycode);
        TextView tv_gift_time = helper.getView(R.id.tv_gift_time);
        // The new skin background is used only when new skin is on and channel mode is off. Every
        // other combination gets the normal background.
        if(isNewSkin && !isChannel){
            tvCopyCode.setBackgroundResource(R.drawable.background_download_nomal_skin);
        }else {
            tvCopyCode.setBackgroundResource(R.drawable.background_download_nomal);
        }
        FrescoUtils.loadRectRadiu13(mContext, item.getGame_log(), ivicon);

        // Concatenating with "" turns a null field into the text "null" instead of throwing.
        tvGameName.setText(""+item.getGift_name());
        tvGiftCode.setText(""+item.getGift_key());
        tv_gift_time.setText("截止时间："+item.getGift_etime());
        tvCopyCode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Copies the item's gift key as plain text, independent of what the TextView
                // currently shows.
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(item.getGift_key());
                Toast.makeText(mContext,"复制成功!",Toast.LENGTH_SHORT).show();
            }
        });
        // The icon listener is created but never attached to a view
        new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both accepted types make the same launch call with game id, name and kind. Any
                // other type does nothing.
                if ("platform".equals(mGameType)){
                    GameDetailSecondActivity.launchGameDetailSecondActivity(mContext, item.getGame_id(), item.getGame_name(), item.getGame_kind());
                }else if ("guild".equals(mGameType)){
                    GameDetailSecondActivity.launchGameDetailSecondActivity(mContext,item.getGame_id(),item.getGame_name(),item.getGame_kind());
                }
            }
        };
    }

    public void setIconCanClick(int iconCanClick) {
        this.iconCanClick = iconCanClick;
    }
}
