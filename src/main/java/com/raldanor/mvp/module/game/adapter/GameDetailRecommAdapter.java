/*
 * Fills each row of a recommended-games list with an icon, name, gift marker and action button,
 * and keeps those buttons in step with download progress. convert picks the button's behaviour
 * from mPageTag: "sy" rows show the size and drive a download button, while "h5" rows open the
 * game in H5PlayActivity. Each row view is tagged with its download URL and also carries its own
 * holder. This lets updateDownload map a FileInfo back to its item by URL, compute a percentage
 * and redraw that row's button through getTag.
 */
package com.raldanor.mvp.module.game.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.downloaderlib.entity.FileInfo;
import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.engine.ApkDownLoadHelper;
import com.raldanor.mvp.engine.ApkDownLoadSkinHelper;
import com.raldanor.mvp.module.base.BaseTypeQuickAdapter;
import com.raldanor.mvp.module.game.H5PlayActivity;
import com.raldanor.mvp.utils.FrescoUtils;
import com.raldanor.mvp.widget.DownloadProgressButton;
import com.yx19196.yllive.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 类说明：游戏详情中的推荐游戏列表数据
 */
public class GameDetailRecommAdapter extends BaseTypeQuickAdapter<GameInfo, BaseViewHolder> {

    /**
     * The first parent seen in onCreateViewHolder; getTag searches it for the row that shows a
     * given download URL.
     */
    private ViewGroup viewGroup;

    public GameDetailRecommAdapter() {
        super(R.layout.adapter_item_game_datail_recomm);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewGroup == null) {
            viewGroup = parent;
        }
        BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        // The holder is stored under a separate key because convert overwrites the plain tag with
        // the download URL.
        viewHolder.itemView.setTag(R.id.view_holder_tag, viewHolder);
        return viewHolder;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final GameInfo item) {
        // Retagging on every bind keeps the lookup right when a recycled row shows a different
        // game.
        setTag(holder, item.getGame_adown());
        final SimpleDraweeView mImgIcon = (SimpleDraweeView) holder.getView(R.id.img_game_image);
        final TextView mTvName = (TextView) holder.getView(R.id.tv_game_name);
        final TextView mTvSize = (TextView) holder.getView(R.id.tv_game_size);
        final DownloadProgressButton mBtDownload = (DownloadProgressButton) holder.getView(R.id.bt_download);
        final ImageView mImgGiftTag = (ImageView) holder.getView(R.id.img_gift_tag);

        FrescoUtils.loadRoundIcon10(mContext, item.getGame_log(), mImgIcon);
        mTvName.setText(String.valueOf(item.getGame_name()));
        mImgGiftTag.setVisibility(item.getHas_gift() == 1 ? View.VISIBLE : View.GONE);

        if ("sy".equals(mPageTag)) {
            mTvSize.setVisibility(View.VISIBLE);
            mTvSize.setText(TextUtils.isEmpty(item.getGame_size()) ? "" : item.getGame_size() + "M");

            // Without a download URL the button is disabled and drawn in its unavailable state,
            // and no click listener is set.
            if (TextUtils.isEmpty(item.getGame_adown())) {
                mBtDownload.setEnabled(false);
                // The skin helper is used only when isNewSkin is set and isChannel is not;
                // otherwise ApkDownLoadHelper draws the button.
                if(isNewSkin && !isChannel){
                    ApkDownLoadSkinHelper._switchViewsEnable(mContext, mBtDownload);
                }else {
                    ApkDownLoadHelper._switchViewsEnable(mContext, mBtDownload);
                }

            } else {
                mBtDownload.setEnabled(true);
                ApkDownLoadHelper.refreshStatus(item);
                if(isNewSkin && !isChannel){
                    ApkDownLoadSkinHelper._switchViews(mContext, mBtDownload, item);
                }else {
                    ApkDownLoadHelper._switchViews(mContext, mBtDownload, item);
                }

                mBtDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApkDownLoadHelper._handleClick(mContext, item);
                    }
                });
            }
        } else if ("h5".equals(mPageTag)) {
            mTvSize.setVisibility(View.GONE);
            if(isNewSkin && !isChannel){
                ApkDownLoadSkinHelper._switchViewsH5(mContext, mBtDownload);
            }else {
                ApkDownLoadHelper._switchViewsH5(mContext, mBtDownload);
            }
            mBtDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    H5PlayActivity.launchH5PlayActivity(mContext, item.getGame_link(), item.getGame_id());
                }
            });
        }
    }

    /**
     * Returns the first item whose download URL equals the given one, or null when the URL is
     * empty or nothing matches.
     */
    private GameInfo _find(String downloadUrl) {
        if (!TextUtils.isEmpty(downloadUrl)) {
            for (GameInfo item : mData) {
                if (downloadUrl.equals(item.getGame_adown())) {
                    return item;
                }
            }
        }
        return null;
    }

    public void updateDownload(FileInfo fileInfo) {
        GameInfo item = _find(fileInfo.getUrl());

        if (item != null) {
            item.setDownloadStatus(fileInfo.getStatus());

            BigDecimal loaded = new BigDecimal(String.valueOf(fileInfo.getLoadBytes()));
            BigDecimal total = new BigDecimal(String.valueOf(fileInfo.getTotalBytes()));

            float percent = 0f;
            // The ratio is rounded half-up to two decimals and then scaled to a percent. For
            // example, 512 of 2048 bytes gives 0.25 and then 25.0, and 1 of 3 gives 0.33 and then
            // 33.0. A zero total leaves the percent at 0.
            if (total.intValue() != 0) {
                percent = loaded.divide(total, 2, RoundingMode.HALF_UP).multiply(new BigDecimal(String.valueOf(100))).floatValue();
            }

            item.setDownloadProgress(percent);
            _updateDownload(item);
        }
    }

    private void _updateDownload(GameInfo item) {
        // Returns null when the item's row is off screen or has been rebound to another game; then
        // only the item's fields change, and the next convert draws them.
        BaseViewHolder holder = getTag(item.getGame_adown());
        if (holder != null) {
            if(isNewSkin && !isChannel){
                ApkDownLoadSkinHelper._switchViews(mContext, (DownloadProgressButton) holder.getView(R.id.bt_download), item);
            }else {
                ApkDownLoadHelper._switchViews(mContext, (DownloadProgressButton) holder.getView(R.id.bt_download), item);
            }

        }
    }

    public void setTag(BaseViewHolder holder, Object tag) {
        holder.itemView.setTag(tag);
    }

    /**
     * Searches the captured parent for a view whose tag equals the given one and returns the
     * holder stored on that view, or null if no view matches.
     */
    public BaseViewHolder getTag(Object tag) {
        View holderView = viewGroup.findViewWithTag(tag);
        return holderView == null ? null : (BaseViewHolder) holderView.getTag(R.id.view_holder_tag);
    }
}
