/*
 * Binds GameInfo rows into a list that shows a banner, an icon, the name, the type, a gift badge,
 * an optional description and one DownloadProgressButton, then keeps that button in step with
 * download progress. onCreateViewHolder keeps the first parent and stores each holder on its item
 * view. convert tags each item view with the game's download URL. updateDownload finds the
 * matching GameInfo by URL, stores its status and percentage, and then uses the parent's
 * findViewWithTag to reach the on-screen row, if there is one, and restyle its button. The
 * inherited mPageTag chooses between download handling ("sy") and H5 play handling.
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

public class FeatureDetailAdapter extends BaseTypeQuickAdapter<GameInfo, BaseViewHolder> {

    /**
     * First parent seen by onCreateViewHolder; getTag searches only its descendants and returns
     * null until a holder has been created.
     */
    private ViewGroup viewGroup;

    public FeatureDetailAdapter() {
        super(R.layout.adapter_item_feature_datail);
    }

    /**
     * A layout passed here must contain every view id that convert reads, with bt_download being a
     * DownloadProgressButton, because convert assigns them to those types.
     */
    public FeatureDetailAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewGroup == null) {
            viewGroup = parent;
        }
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        // Storing the holder under a keyed tag lets getTag go from a view found by its plain tag
        // (the download URL) back to its holder; the keyed tag and the plain tag are separate
        // slots.
        baseViewHolder.itemView.setTag(R.id.view_holder_tag, baseViewHolder);
        return baseViewHolder;
    }

    @Override
    protected void convert(BaseViewHolder holder, final GameInfo item) {

        // The row is re-tagged on every bind, so a recycled row always carries the URL of the item
        // it now shows.
        setTag(holder, item.getGame_adown());

        SimpleDraweeView mImgPic = holder.getView(R.id.img_game_pic);
        SimpleDraweeView mImgIcon = holder.getView(R.id.img_game_image);
        TextView mTvGameName = holder.getView(R.id.tv_game_name);
        TextView mTvGameType = holder.getView(R.id.tv_game_type);
        TextView mTvTagGift = holder.getView(R.id.tv_tag_gift);
        DownloadProgressButton mBtDownload = holder.getView(R.id.bt_download);
        TextView mTvDes = holder.getView(R.id.tv_game_des);
        ImageView mImgH5Tag = holder.getView(R.id.tv_game_type_tag);
        TextView mTvSize = holder.getView(R.id.tv_game_size);

        // On H5 pages the banner is stretched to fit; other pages load it through the matrix
        // loader.
        if ("h5".equals(mPageTag)) {
            mImgPic.setScaleType(ImageView.ScaleType.FIT_XY);
            FrescoUtils.loadRect(mContext, item.getGame_guild_image(), mImgPic);
        } else {
            mImgPic.setScaleType(ImageView.ScaleType.MATRIX);
            FrescoUtils.loadRectMATRIX(mContext, item.getGame_guild_image(), mImgPic);
        }

        FrescoUtils.loadRoundIcon10(mContext, item.getGame_log(), mImgIcon);
        mTvGameName.setText(item.getGame_name());
        mTvGameType.setText(item.getType_name());
        mTvTagGift.setVisibility(item.getHas_gift() == 1 ? View.VISIBLE : View.GONE);

        // Sets a default H5 style and a play-page click; the "sy" branch with a URL and the
        // other-page branch below both replace these, while a "sy" row with no URL keeps this
        // listener but is disabled.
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

        // Clearing the text as well as hiding it keeps a recycled row from holding an earlier
        // game's description.
        if (TextUtils.isEmpty(item.getGame_explain())) {
            mTvDes.setVisibility(View.GONE);
            mTvDes.setText("");
        } else {
            mTvDes.setVisibility(View.VISIBLE);
            mTvDes.setText(item.getGame_explain());
        }

        if ("sy".equals(mPageTag)) {
            mImgH5Tag.setVisibility(View.GONE);
            mTvSize.setVisibility(View.VISIBLE);
            // The size gets an "M" suffix, so "35" shows as "35M"; an empty size shows as blank.
            mTvSize.setText(TextUtils.isEmpty(item.getGame_size()) ? "" : item.getGame_size() + "M");

            if (TextUtils.isEmpty(item.getGame_adown())) {
                mBtDownload.setEnabled(false);
                if (isNewSkin && !isChannel) {
                    ApkDownLoadSkinHelper._switchViewsEnable(mContext, mBtDownload);
                } else {
                    ApkDownLoadHelper._switchViewsEnable(mContext, mBtDownload);
                }
            } else {
                mBtDownload.setEnabled(true);
                // The item's status is refreshed before the helper styles the button from it, and
                // clicks go to the shared download handler.
                ApkDownLoadHelper.refreshStatus(item);
                if (isNewSkin && !isChannel) {
                    ApkDownLoadSkinHelper._switchViews2(mContext, mBtDownload, item);
                } else {
                    ApkDownLoadHelper._switchViews2(mContext, mBtDownload, item);
                }
                mBtDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApkDownLoadHelper._handleClick(mContext, item);
                    }
                });
            }
        } else {
            mImgH5Tag.setVisibility(View.VISIBLE);
            mTvSize.setVisibility(View.GONE);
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
     * Scans the adapter data for the first game whose download URL equals url; an empty or null
     * url returns null without scanning.
     */
    private GameInfo _find(String url) {
        GameInfo gameInfo = null;
        if (!TextUtils.isEmpty(url)) {
            for (GameInfo item : mData) {
                if (url.equals(item.getGame_adown())) {
                    gameInfo = item;
                    break;
                }
            }
        }
        return gameInfo;
    }

    /**
     * Download records whose URL is not in this list are ignored. Progress is loaded/total rounded
     * half-up to two decimals, then times 100: 1234 of 5000 bytes gives 0.2468, then 0.25, then
     * 25.0, and 999 of 1000 rounds to 100.0. A total of zero leaves progress at 0, so no division
     * happens.
     */
    public void updateDownload(FileInfo fileInfo) {
        GameInfo gameInfo = _find(fileInfo.getUrl());
        if (gameInfo != null) {
            gameInfo.setDownloadStatus(fileInfo.getStatus());
            BigDecimal loaded = new BigDecimal(String.valueOf(fileInfo.getLoadBytes()));
            BigDecimal total = new BigDecimal(String.valueOf(fileInfo.getTotalBytes()));
            float progress = 0;
            if (total.intValue() != 0) {
                progress = loaded.divide(total, 2, RoundingMode.HALF_UP).multiply(new BigDecimal(String.valueOf(100))).floatValue();
            }
            gameInfo.setDownloadProgress(progress);

            // Status and progress are stored on the GameInfo first, so a row that is off screen
            // now picks them up when convert next binds it.
            _updateDownload(gameInfo);
        }
    }

    /**
     * Restyles only the attached row tagged with this game's URL; if no such row is found, nothing
     * is drawn now.
     */
    private void _updateDownload(GameInfo gameInfo) {
        BaseViewHolder viewHolder = getTag(gameInfo.getGame_adown());
        if (viewHolder != null) {

            if (isNewSkin && !isChannel) {
                ApkDownLoadSkinHelper._switchViews2(mContext, (DownloadProgressButton) viewHolder.getView(R.id.bt_download), gameInfo);
            } else {
                ApkDownLoadHelper._switchViews2(mContext, (DownloadProgressButton) viewHolder.getView(R.id.bt_download), gameInfo);
            }
        }

    }

    /**
     * This is the plain view tag, which getTag reads through findViewWithTag.
     */
    public void setTag(BaseViewHolder viewHolder, Object object) {
        viewHolder.itemView.setTag(object);
    }

    /**
     * findViewWithTag compares tags with equals and returns the first match, so rows sharing a URL
     * resolve to the first; the holder is read back from the keyed tag set in onCreateViewHolder.
     */
    public BaseViewHolder getTag(Object object) {
        if (viewGroup == null) return null;
        View targetView = viewGroup.findViewWithTag(object);
        return targetView == null ? null : (BaseViewHolder) targetView.getTag(R.id.view_holder_tag);
    }
}
