/*
 * Binds a list of recommended games to rows with an icon, name, gift marker and one action button,
 * and refreshes a row's button as download progress arrives. Each row's view carries two tags: its
 * holder under a keyed tag set at creation, and the game's download URL as its plain tag set on
 * each bind. updateDownload finds the game by URL, stores status and percentage on it, then looks
 * up the on-screen row through the parent's findViewWithTag to redraw only that button. The button
 * style comes from the skin helper only when isNewSkin is set and isChannel is not.
 */
package com.raldanor.mvp.module.game.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class GameRecomAdapter extends BaseTypeQuickAdapter<GameInfo, BaseViewHolder> {
    /**
     * First parent seen in onCreateViewHolder; getTag searches its children, so it stays null
     * until a holder has been created.
     */
    private ViewGroup viewGroup;

    public GameRecomAdapter() {
        super(R.layout.adapter_item_game_recommend);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewGroup == null) {
            this.viewGroup = parent;
        }
        BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        // Keyed tag lets getTag get back from a found row view to its holder without clobbering
        // the plain URL tag.
        viewHolder.itemView.setTag(R.id.view_holder_tag, viewHolder);
        return viewHolder;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GameInfo item) {
        // Rebinding a recycled row replaces its URL tag, so a lookup by URL only finds rows
        // currently showing that game.
        setTag(helper, item.getGame_adown());
        LinearLayout layoutContent = helper.getView(R.id.layout_recomm_content);
        SimpleDraweeView mImgIcon = helper.getView(R.id.img_game_image);
        TextView mTvGameName = helper.getView(R.id.tv_game_name);
        ImageView mImgTagGift = helper.getView(R.id.img_gift_tag);
        DownloadProgressButton mBtDownload = helper.getView(R.id.bt_download);

        FrescoUtils.loadRoundIcon10(mContext, item.getGame_log(), mImgIcon);

        mTvGameName.setText(item.getGame_name());

        //是否有礼包
        mImgTagGift.setVisibility(item.getHas_gift() == 1 ? View.VISIBLE : View.GONE);

        //设置皮肤
        if (isNewSkin && !isChannel) {
            layoutContent.setBackgroundResource(R.drawable.bg_game_recomm_skin);
        } else {
            layoutContent.setBackgroundResource(R.drawable.bg_game_recomm);
        }

        // For "sy" a game with no download URL gets a disabled button and no click listener;
        // otherwise status is refreshed before the button is drawn.
        if ("sy".equals(mPageTag)) {
            if (TextUtils.isEmpty(item.getGame_adown())) {
                mBtDownload.setEnabled(false);
                if (isNewSkin && !isChannel) {
                    ApkDownLoadSkinHelper._switchViewsEnable(mContext, mBtDownload);
                } else {
                    ApkDownLoadHelper._switchViewsEnable(mContext, mBtDownload);
                }
            } else {
                mBtDownload.setEnabled(true);
                ApkDownLoadHelper.refreshStatus(item);

                if (isNewSkin && !isChannel) {
                    ApkDownLoadSkinHelper._switchViewsRecomm(mContext, mBtDownload, item);
                } else {
                    ApkDownLoadHelper._switchViewsRecomm(mContext, mBtDownload, item);
                }

                mBtDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //下载apk
                        ApkDownLoadHelper._handleClick(mContext, item);
                    }
                });
            }
        } else if ("h5".equals(mPageTag)) {
            if (isNewSkin && !isChannel) {
                ApkDownLoadSkinHelper._switchViewsRecomm(mContext, mBtDownload);
            } else {
                ApkDownLoadHelper._switchViewsRecomm(mContext, mBtDownload);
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
     * Linear scan returning the first game whose download URL equals the argument; downloadUrl
     * must not be null because equals is called on it.
     */
    private GameInfo _find(String downloadUrl) {
        for (GameInfo gameInfo : mData) {
            if (downloadUrl.equals(gameInfo.getGame_adown())) {
                return gameInfo;
            }
        }
        return null;
    }

    /**
     * Ignores progress for URLs not in the current data.
     */
    public void updateDownload(FileInfo fileInfo) {
        GameInfo gameInfo = _find(fileInfo.getUrl());
        if (gameInfo != null) {
            gameInfo.setDownloadStatus(fileInfo.getStatus());

            BigDecimal loadBytes = new BigDecimal(String.valueOf(fileInfo.getLoadBytes()));
            BigDecimal totalBytes = new BigDecimal(String.valueOf(fileInfo.getTotalBytes()));
            float progress = 0;
            // A zero total skips the division, which would otherwise throw, and leaves progress at
            // 0.
            if (totalBytes.intValue() != 0) {
                // The ratio is rounded to two places before scaling, so 1234 of 5000 bytes gives
                // 0.2468, then 0.25, then 25.0.
                progress = loadBytes.divide(totalBytes, 2, RoundingMode.HALF_UP).multiply(new BigDecimal(String.valueOf(100))).floatValue();
            }
            gameInfo.setDownloadProgress(progress);

            // The status and progress stay stored on the game even if no row is on screen for it.
            _updateDownload(gameInfo);
        }
    }

    private void _updateDownload(GameInfo gameInfo) {
        // A null holder means no visible row holds this URL, so nothing is redrawn.
        BaseViewHolder holder = this.getTag(gameInfo.getGame_adown());
        if (holder != null) {
            if (isNewSkin && !isChannel) {
                ApkDownLoadSkinHelper._switchViewsRecomm(mContext, (DownloadProgressButton) holder.getView(R.id.bt_download), gameInfo);
            } else {
                ApkDownLoadHelper._switchViewsRecomm(mContext, (DownloadProgressButton) holder.getView(R.id.bt_download), gameInfo);
            }
        }
    }

    public void setTag(BaseViewHolder holder, Object tag) {
        holder.itemView.setTag(tag);
    }

    public BaseViewHolder getTag(Object tag) {
        if (viewGroup == null) return null;
        // findViewWithTag compares tags with equals, so an equal URL string matches.
        View itemView = viewGroup.findViewWithTag(tag);
        if (itemView == null) {
            return null;
        } else {
            return (BaseViewHolder) itemView.getTag(R.id.view_holder_tag);
        }
    }

}
