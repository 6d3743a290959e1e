/*
 * Binds each game row (icon, name, type, brief, gift tag and a download button) and keeps those
 * buttons in step with download progress. How the button looks and what a click does depend on
 * mPageTag: "sy" rows get size text and a download button, "h5" rows get an H5 tag and a click
 * that opens the game page. Each row view carries two tags: its download URL as the plain tag and
 * its own holder under R.id.view_holder_tag. updateDownload uses them to go from a FileInfo to the
 * visible row and redraw only that button.
 */
package com.raldanor.mvp.module.home.adapter;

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
import java.util.ArrayList;
import java.util.List;

public class LikeAdapter extends BaseTypeQuickAdapter<GameInfo, BaseViewHolder> {
    public LikeAdapter(List<GameInfo> data) {
        super(R.layout.adapter_item_like, data);
    }

    /**
     * Parent captured on the first onCreateViewHolder call; getTag searches its child views and
     * returns null while it is still unset.
     */
    private ViewGroup viewGroup;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewGroup == null)
            viewGroup = parent;
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        // Storing the holder under a keyed tag lets getTag get back from a found view to its
        // holder while the plain tag stays free for the URL.
        baseViewHolder.itemView.setTag(R.id.view_holder_tag, baseViewHolder);
        return baseViewHolder;
    }

    @Override
    protected void convert(BaseViewHolder holder, final GameInfo item) {

        // The plain tag is reset to the current item's URL on every bind, so a reused view is not
        // still found under its previous item's URL.
        setTag(holder, item.getGame_adown());
        SimpleDraweeView mImgIcon = holder.getView(R.id.img_game_image);
        TextView mTvGameName = holder.getView(R.id.tv_game_name);
        TextView mTvGameSize = holder.getView(R.id.tv_game_size);
        TextView mTvPadding = holder.getView(R.id.tv_game_padding);
        TextView mTvGameType = holder.getView(R.id.tv_game_type);
        TextView mTvGameBrief = holder.getView(R.id.tv_game_brief);
        TextView mTvGetGift = holder.getView(R.id.tv_tag_gift);
        ImageView mImgH5Tag = holder.getView(R.id.tv_game_type_tag);
        DownloadProgressButton mBtDownload = holder.getView(R.id.bt_download);

        FrescoUtils.loadRoundIcon10(mContext, item.getGame_log(), mImgIcon);

        mTvGameName.setText(item.getGame_name());
        mTvGameType.setText(item.getType_name());
        mTvGameType.setVisibility(TextUtils.isEmpty(item.getType_name()) ? View.GONE : View.VISIBLE);
        mTvGameBrief.setText(item.getGame_brief());
        mTvGameName.setText(item.getGame_name());
        mTvGetGift.setVisibility(item.getHas_gift() == 1 ? View.VISIBLE : View.GONE);
        if ("sy".equals(mPageTag)) {
            mImgH5Tag.setVisibility(View.GONE);

            mTvGameSize.setVisibility(View.VISIBLE);
            mTvPadding.setVisibility(View.VISIBLE);

            // A size of "35" is shown as "35M"; an empty size leaves the text blank.
            mTvGameSize.setText(TextUtils.isEmpty(item.getGame_size()) ? "" : item.getGame_size() + "M");

            // Items with no download URL get a disabled button and no click listener in this
            // branch.
            if (TextUtils.isEmpty(item.getGame_adown())) {
                mBtDownload.setEnabled(false);
                if (isNewSkin && !isChannel) {
                    ApkDownLoadSkinHelper._switchViewsEnable(mContext, mBtDownload);
                } else {
                    ApkDownLoadHelper._switchViewsEnable(mContext, mBtDownload);
                }
            } else {
                mBtDownload.setEnabled(true);
                // Called before the skin helper draws the button from the same item.
                ApkDownLoadHelper.refreshStatus(item);
                if (isNewSkin && !isChannel) {
                    ApkDownLoadSkinHelper._switchViews(mContext, mBtDownload, item);
                } else {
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
            mTvGameSize.setVisibility(View.GONE);
            mTvPadding.setVisibility(View.GONE);

            mImgH5Tag.setVisibility(View.VISIBLE);
            if (isNewSkin && !isChannel) {
                ApkDownLoadSkinHelper._switchViewsH5(mContext, mBtDownload);
            } else {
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
     * Collects every item whose download URL equals url, so duplicates of one game are all
     * updated; a null or empty url gives an empty list.
     */
    private List<GameInfo> _find(String url) {
        List<GameInfo> infos = new ArrayList<>();
        if (!TextUtils.isEmpty(url)) {
            for (GameInfo info : mData) {
                if (url.equals(info.getGame_adown())) {
                    infos.add(info);
                }
            }
        }
        return infos;
    }

    public void updateDownload(FileInfo fileInfo) {
        List<GameInfo> infos = _find(fileInfo.getUrl());
        if (infos == null || infos.size() == 0)
            return;
        for (GameInfo info : infos) {
            info.setDownloadStatus(fileInfo.getStatus());
            // Going through String.valueOf gives exact decimals; e.g. 512 of 1024 bytes divides to
            // 0.50 (two places, half up) and multiplies to 50.0, so progress moves in
            // whole-percent steps.
            BigDecimal loaded = new BigDecimal(String.valueOf(fileInfo.getLoadBytes()));
            BigDecimal total = new BigDecimal(String.valueOf(fileInfo.getTotalBytes()));
            float progress = 0;
            // A total of zero leaves progress at 0 instead of dividing by zero.
            if (total.intValue() != 0) {
                progress = loaded.divide(total, 2, RoundingMode.HALF_UP)
                        .multiply(new BigDecimal(String.valueOf(100))).floatValue();
            }
            info.setDownloadProgress(progress);
            // The model is updated even when the row is off screen, so the next bind shows the new
            // status.
            _updateDownload(info);
        }
    }

    private void _updateDownload(GameInfo info) {
        // Looked up by URL, so this only finds a row that is currently a child of the captured
        // parent.
        BaseViewHolder holder = getTag(info.getGame_adown());
        if (holder != null) {
            if (isNewSkin && !isChannel) {
                ApkDownLoadSkinHelper._switchViews(mContext, (DownloadProgressButton) holder.getView(R.id.bt_download), info);
            } else {
                ApkDownLoadHelper._switchViews(mContext, (DownloadProgressButton) holder.getView(R.id.bt_download), info);
            }
        }
    }

    public void setTag(BaseViewHolder viewHolder, Object tag) {
        viewHolder.itemView.setTag(tag);
    }

    public BaseViewHolder getTag(Object tag) {
        // no view holder has been created yet
        if (viewGroup == null)
            return null;
        // findViewWithTag compares tags with equals and returns null when no attached row has this
        // URL, which makes _updateDownload skip the redraw.
        View view = viewGroup.findViewWithTag(tag);
        return view == null ? null : (BaseViewHolder) view.getTag(R.id.view_holder_tag);
    }

}
