/*
 * Binds one GameInfo to a game card: either a spacer or a section title, then the picture, icon
 * and name, then an action that depends on the game kind. For kind "sy", a non-empty download
 * address shows a DownloadProgressButton driven by ApkDownLoadHelper; an empty address shows a
 * plain label and disables the button. Kind "h5" shows a button that launches H5PlayActivity.
 * Tapping the card body opens GameDetailSecondActivity. The two updateDownload methods repaint the
 * button from later download events, and both rely on setData having stored item first.
 */
package com.raldanor.mvp.module.home.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.downloaderlib.entity.FileInfo;
import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.engine.ApkDownLoadHelper;
import com.raldanor.mvp.module.base.BaseGuildRecyclerViewHolder;
import com.raldanor.mvp.module.game.GameDetailSecondActivity;
import com.raldanor.mvp.module.game.H5PlayActivity;
import com.raldanor.mvp.utils.FrescoUtils;
import com.raldanor.mvp.widget.DownloadProgressButton;
import com.yx19196.yllive.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class GuildGameViewHolder extends BaseGuildRecyclerViewHolder {
    @BindView(R.id.img_new_photo_guild)
    SimpleDraweeView mImgPic;
    @BindView(R.id.img_game_image_gulid)
    SimpleDraweeView mImgIcon;
    @BindView(R.id.tv_game_name_gulid)
    TextView mTvName;
    @BindView(R.id.bt_download)
    DownloadProgressButton mBtDownload;
    @BindView(R.id.bt_nomal)
    TextView mTvNomal;
    @BindView(R.id.bt_star)
    TextView mTvStar;
    @BindView(R.id.layout_content_guild)
    LinearLayout mLayouContent;
    @BindView(R.id.view_padding)
    View mViewPadding;
    @BindView(R.id.layout_title)
    LinearLayout mLayoutTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * The entry last bound, read by the click listeners and by updateDownload.
     */
    private GameInfo item;

    public GuildGameViewHolder(View itemView) {
        super(itemView);
    }

    public void setData(String title, final GameInfo item) {
        this.item = item;
        // An isFirst of 0 shows only the spacer; any other value shows the title row, with a
        // fallback heading when title is null or empty.
        if (item.getIsFirst() == 0) {
            mViewPadding.setVisibility(View.VISIBLE);
            mLayoutTitle.setVisibility(View.GONE);
        } else {
            mViewPadding.setVisibility(View.GONE);
            mLayoutTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(TextUtils.isEmpty(title) ? "最新手游" : title);
        }
        FrescoUtils.loadRect(mContext, item.getItem_pic(), mImgPic);
        FrescoUtils.loadRoundIcon6(mContext, item.getGame_log(), mImgIcon);
        mTvName.setText(item.getGame_name());

        if ("sy".equals(item.getGame_kind())) {
            // With no download address, the plain label shows in place of the download button and
            // its click listener is cleared.
            if (TextUtils.isEmpty(item.getGame_adown())) {
                mTvStar.setVisibility(View.GONE);
                mTvNomal.setVisibility(View.VISIBLE);
                mBtDownload.setVisibility(View.GONE);
                mBtDownload.setEnabled(false);
                ApkDownLoadHelper._switchViewsEnable(mContext, mBtDownload);
                mTvNomal.setOnClickListener(null);
            } else {
                mTvStar.setVisibility(View.GONE);
                mTvNomal.setVisibility(View.GONE);
                mBtDownload.setVisibility(View.VISIBLE);
                mBtDownload.setEnabled(true);
                ApkDownLoadHelper.refreshStatus(item);
                ApkDownLoadHelper._switchViews(mContext, mBtDownload, item);
                mBtDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApkDownLoadHelper._handleClick(mContext, item);
                    }
                });
            }
        } else if ("h5".equals(item.getGame_kind())) {
            // For kind "h5" only the play button is visible; kinds other than "sy" and "h5" change
            // none of the three buttons.
            mTvStar.setVisibility(View.VISIBLE);
            mBtDownload.setVisibility(View.GONE);
            mTvNomal.setVisibility(View.GONE);
            mTvStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    H5PlayActivity.launchH5PlayActivity(mContext, item.getGame_link(), item.getGame_id());
                }
            });
        }
        mLayouContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailSecondActivity.launchGameDetailSecondActivity(mContext, item.getGame_id(), item.getGame_name(), item.getGame_kind());
            }
        });
    }

    public void updateDownload(FileInfo fileInfo) {
        // Events with no file or no URL, or arriving for a game without a download address, are
        // ignored. item must already be set, since it is read here.
        if (fileInfo == null || TextUtils.isEmpty(fileInfo.getUrl()) || TextUtils.isEmpty(item.getGame_adown())) {
            return;
        }

        // Only an event whose URL equals this game's download address updates the card, so events
        // for other downloads pass by.
        if (fileInfo.getUrl().equals(item.getGame_adown())) {
            item.setDownloadStatus(fileInfo.getStatus());
            BigDecimal bigDecimalLoadSize = new BigDecimal(String.valueOf(fileInfo.getLoadBytes()));
            BigDecimal bigDecimalNumberSize = new BigDecimal(String.valueOf(fileInfo.getTotalBytes()));
            float progress = 0;
            // A zero total leaves progress at 0 rather than dividing by zero. Otherwise the ratio
            // is rounded half up to two places and scaled to a percent: 1 of 3 bytes gives 0.33,
            // then 33.0.
            if (bigDecimalNumberSize.intValue() != 0) {
                progress = bigDecimalLoadSize.divide(bigDecimalNumberSize, 2, RoundingMode.HALF_UP).multiply(new BigDecimal(String.valueOf(100))).floatValue();
            }
            item.setDownloadProgress(progress);
            ApkDownLoadHelper._switchViews(mContext, mBtDownload, item);
        }
    }

    /**
     * Redraws the button from the state held for item, without a download event.
     */
    public void updateDownload() {
        ApkDownLoadHelper.refreshStatus(item);
        ApkDownLoadHelper._switchViews(mContext, mBtDownload, item);
    }

}
