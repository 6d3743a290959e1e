/*
 * Binds GameInfo rows to list items showing an icon, name, size, type and gift tag, plus a
 * download button whose look and click action depend on the game kind. Each row's root view
 * carries two tags: its download URL as the plain tag, and the holder itself under a separate key.
 * updateDownload uses the URL tag to find the on-screen row through the parent captured in
 * onCreateViewHolder. It then stores the new status and percent in the matching GameInfo and
 * redraws only that row's button.
 */
package com.raldanor.mvp.module.game.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.downloaderlib.entity.FileInfo;
import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.engine.ApkDownLoadHelper;
import com.raldanor.mvp.engine.ApkDownLoadSkinHelper;
import com.raldanor.mvp.module.game.H5PlayActivity;
import com.raldanor.mvp.utils.FrescoUtils;
import com.raldanor.mvp.widget.DownloadProgressButton;
import com.yx19196.yllive.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Iterator;

public class TagGameListAdapter extends BaseQuickAdapter<GameInfo, BaseViewHolder> {

    /**
     * The first parent passed to onCreateViewHolder. getTag searches only this view, so lookups
     * return null until a holder has been created.
     */
    private ViewGroup viewGroup;
    private boolean isChannel;
    private boolean isNewSkin;


    /**
     * Call this before rows are bound. The skin helper is used only when isNewSkin is true and
     * isChannel is false; every other combination uses the default helper.
     */
    public void setNewSkin(boolean isNewSkin, boolean isChannel){
        this.isNewSkin = isNewSkin;
        this.isChannel = isChannel;
    }

    public TagGameListAdapter() {
        super(R.layout.adapter_item_game_tag_result_list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewGroup == null) {
            viewGroup = parent;
        }
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        // Keeping the holder under its own key leaves the plain tag free for the download URL that
        // convert sets.
        baseViewHolder.itemView.setTag(R.id.view_holder_tag, baseViewHolder);
        return baseViewHolder;
    }

    @Override
    protected void convert(BaseViewHolder holder, final GameInfo item) {

        // Each bind sets the tag again, so a recycled view always points at its current item's
        // URL, which may be empty or null.
        setTag(holder, item.getGame_adown());

        SimpleDraweeView imgView = holder.getView(R.id.img_game_image);
        TextView tvName = holder.getView(R.id.tv_game_name);
        TextView tvSize = holder.getView(R.id.tv_game_size);
        TextView tvType = holder.getView(R.id.tv_game_type);
        TextView tvGiftTag = holder.getView(R.id.tv_tag_gift);
        DownloadProgressButton mBtDownload = holder.getView(R.id.bt_download);
        final ImageView mImgH5Tag = holder.getView(R.id.tv_game_type_tag);

        FrescoUtils.loadRoundIcon10(mContext, item.getGame_log(), imgView);
        tvName.setText(String.valueOf(item.getGame_name()));
        tvSize.setText(TextUtils.isEmpty(item.getGame_size()) ? "" : item.getGame_size() + "M");
        tvSize.setVisibility(TextUtils.isEmpty(item.getGame_size()) ? View.GONE : View.VISIBLE);
        tvType.setText(item.getType_name());
        tvGiftTag.setVisibility((item.getHas_gift() == 1) ? View.VISIBLE : View.GONE);

        if ("sy".equals(item.getGame_kind())) {
            mImgH5Tag.setVisibility(View.GONE);
            // A "sy" game with no download URL gets a disabled button and no new click listener.
            if (TextUtils.isEmpty(item.getGame_adown())) {
                mBtDownload.setEnabled(false);
                if(isNewSkin&&!isChannel){
                    ApkDownLoadSkinHelper._switchViewsEnable(mContext, mBtDownload);
                }else{
                    ApkDownLoadHelper._switchViewsEnable(mContext, mBtDownload);
                }
            } else {
                mBtDownload.setEnabled(true);
                // The item's status is refreshed before the button is drawn from it.
                ApkDownLoadHelper.refreshStatus(item);
                if(isNewSkin&&!isChannel){
                    ApkDownLoadSkinHelper._switchViews(mContext, mBtDownload, item);
                }else{
                    ApkDownLoadHelper._switchViews(mContext, mBtDownload, item);
                }
                // Clicks always go to the default helper, even when the button was drawn with the
                // skin helper.
                mBtDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApkDownLoadHelper._handleClick(mContext, item);
                    }
                });
            }
        } else if ("h5".equals(item.getGame_kind())) {//H5游戏
            if(isNewSkin&&!isChannel){
                ApkDownLoadSkinHelper._switchViewsH5(mContext, mBtDownload);
            }else{
                ApkDownLoadHelper._switchViewsH5(mContext, mBtDownload);
            }
            mImgH5Tag.setVisibility(View.VISIBLE);
            mBtDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    H5PlayActivity.launchH5PlayActivity(mContext, item.getGame_link(), item.getGame_id());
                }
            });
        }

    }

    /**
     * Returns the first item whose download URL equals url, or null if none matches. url must be
     * non-null because equals is called on it.
     */
    private GameInfo _find(String url) {
        for (GameInfo download : mData) {
            if (url.equals(download.getGame_adown())) {
                return download;
            }
        }
        return null;
    }

    /**
     * 更新下载进度
     *
     * @param fileInfo
     */
    public void updateDownload(FileInfo fileInfo) {
        GameInfo download = _find(fileInfo.getUrl());
        if (download != null) {
            download.setDownloadStatus(fileInfo.getStatus());
            //进度计算
            BigDecimal bigLoad = new BigDecimal(String.valueOf(fileInfo.getLoadBytes()));
            BigDecimal bigTotal = new BigDecimal(String.valueOf(fileInfo.getTotalBytes()));
            //分母不能为0
            float progress = 0.f;
            // The ratio is rounded to two decimals before scaling, so progress is a whole percent.
            // For example, 333 of 1000 bytes gives 0.33 and then 33.0. A total of zero leaves
            // progress at 0.
            if (bigTotal.intValue() != 0) {
                progress = bigLoad.divide(bigTotal, 2, RoundingMode.HALF_UP).multiply(new BigDecimal(String.valueOf(100))).floatValue();
            }
            download.setDownloadProgress(progress);
            _updateDownload(download);
        }
    }

    private void _updateDownload(GameInfo download) {

        // Only a row currently attached under viewGroup is redrawn. Off-screen items keep the new
        // status in their GameInfo and show it on their next bind.
        BaseViewHolder holder = getTag(download.getGame_adown());
        if (holder != null) {
            if(isNewSkin&&!isChannel){
                ApkDownLoadSkinHelper._switchViews(mContext, (DownloadProgressButton) holder.getView(R.id.bt_download), download);
            }else{
                ApkDownLoadHelper._switchViews(mContext, (DownloadProgressButton) holder.getView(R.id.bt_download), download);
            }
        }
    }


    public void setTag(BaseViewHolder viewHolder, Object tag) {
        viewHolder.itemView.setTag(tag);
    }

    public BaseViewHolder getTag(Object tag) {
        if (viewGroup == null) return null;
        View view = viewGroup.findViewWithTag(tag);
        // Returns the holder stored in onCreateViewHolder from the view whose plain tag matches.
        return view == null ? null : (BaseViewHolder) view.getTag(R.id.view_holder_tag);
    }
}
